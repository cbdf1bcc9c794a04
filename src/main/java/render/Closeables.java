package render;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.export.ProgressCallback;

/**
 * Drawing helpers of the highlight reel's intro and outro cards (HighlightFrameRenderer), and the
 * comparison of ShotEventComparator. Positions are fractions of the frame, so every export size
 * looks alike.
 */
public final class Closeables {
    private Closeables() {
    }

    public static int compare(final double first, final double second) {
        return Double.compare(first, second);
    }

    /** Limits an animation progress to 0..1. */
    public static float clampProgress(final float progress) {
        return Math.max(0.0f, Math.min(1.0f, progress));
    }

    /** A dark vertical gradient over the background fill. */
    public static void drawBackdrop(final Canvas canvas, final float width, final float height) {
        final Paint paint = new Paint();
        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, height, 0x33FF7F27, 0x00000000, Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, 0.0f, width, height, paint);
    }

    /** Two translucent bands that slide in from the left as progress goes from 0 to 1. */
    public static void drawLayers(final Canvas canvas, final float width, final float height, final float progress,
                                  final ProgressCallback paints) {
        final Paint paint = paints.accentPaint;
        final int alpha = paint.getAlpha();
        paint.setAlpha(Math.round(40 * progress));
        canvas.drawRect(0.0f, height * 0.34f, width * progress, height * 0.56f, paint);
        paint.setAlpha(Math.round(24 * progress));
        canvas.drawRect(width * (1.0f - progress), height * 0.58f, width, height * 0.70f, paint);
        paint.setAlpha(alpha);
    }

    /** A slanted accent bar whose length follows sweep (0 hides it). */
    public static void drawSweep(final Canvas canvas, final float width, final float height, final float sweep,
                                 final Paint paint) {
        if (sweep <= 0.0f) {
            return;
        }
        canvas.save();
        canvas.rotate(-18.0f, width / 2.0f, height / 2.0f);
        final float length = width * 1.2f * sweep;
        canvas.drawRect(width / 2.0f - length / 2.0f, height * 0.86f, width / 2.0f + length / 2.0f, height * 0.875f, paint);
        canvas.restore();
    }

    /** An arc about the centre, drawn through progress of the full circle, strokeRatio of the height thick. */
    public static void drawRing(final Canvas canvas, final float width, final float height, final float radius,
                                final float progress, final Paint paint, final float strokeRatio) {
        if (progress <= 0.0f) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(height * strokeRatio);
        final RectF oval = new RectF(width / 2.0f - radius, height / 2.0f - radius, width / 2.0f + radius, height / 2.0f + radius);
        canvas.drawArc(oval, -90.0f, 360.0f * progress, false, paint);
    }

    /**
     * Draws text with its baseline at y, centred in (or starting at) left..left+width, shrunk to fit
     * that width.
     */
    public static void drawText(final Canvas canvas, final String text, final Paint paint, final float textSize,
                                final float left, final float y, final float width, final boolean centered) {
        if (text == null || text.isEmpty()) {
            return;
        }
        paint.setTextSize(textSize);
        final float measured = paint.measureText(text);
        if (measured > width * 0.92f) {
            paint.setTextSize(textSize * width * 0.92f / measured);
        }
        final float textWidth = paint.measureText(text);
        canvas.drawText(text, centered ? left + (width - textWidth) / 2.0f : left, y, paint);
    }

    /** Makes the text paints opaque again after a frame faded them. */
    public static void resetPaints(final ProgressCallback paints) {
        paints.titlePaint.setAlpha(255);
        paints.titleShadowPaint.setAlpha(255);
        paints.subtitlePaint.setAlpha(255);
        paints.captionPaint.setAlpha(255);
    }
}
