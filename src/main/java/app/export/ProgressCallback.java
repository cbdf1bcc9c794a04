package app.export;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * The paints of the intro and outro cards. HighlightFrameRenderer changes their alpha while it
 * draws, and Closeables.resetPaints makes them opaque again.
 */
public final class ProgressCallback {
    public final Paint backgroundPaint = fill(-16447736);
    public final Paint accentPaint = fill(-32985);
    public final Paint ringPaint = stroke(-1);
    public final Paint flashPaint = fill(-1);
    public final Paint titlePaint = text(-1, Typeface.BOLD);
    public final Paint titleShadowPaint = text(-16777216, Typeface.BOLD);
    public final Paint subtitlePaint = text(-1, Typeface.NORMAL);
    public final Paint captionPaint = text(-32985, Typeface.BOLD);

    private static Paint fill(final int color) {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        return paint;
    }

    private static Paint stroke(final int color) {
        final Paint paint = fill(color);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    private static Paint text(final int color, final int style) {
        final Paint paint = fill(color);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, style));
        return paint;
    }
}
