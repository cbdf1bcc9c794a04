/*
 * Fits a video frame of videoWidth by videoHeight into the view while keeping its aspect ratio. By
 * default the whole frame fits inside with bars; with fill set it covers the view and the overflow
 * is cropped. updateTransform runs again when the view size changes and when setFill is called.
 * Nothing runs it when videoWidth or videoHeight are assigned, so a caller that sets those public
 * fields must call updateTransform itself.
 */
package app.analysis;

import android.content.Context;
import android.graphics.Matrix;
import android.view.TextureView;

/** A TextureView that preserves the video frame's aspect ratio (letterbox/pillarbox by default, or fill). */
public final class AspectTextureView extends TextureView {
    public int videoHeight;
    public int videoWidth;
    public boolean fill;

    public final void updateTransform() {
        int width = getWidth();
        int height = getHeight();
        // Before the video size is known or the view is laid out, the old transform is left in
        // place and nothing is divided by zero.
        if (this.videoWidth <= 0 || this.videoHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }

        float viewWidth = (float) width;
        float viewHeight = (float) height;

        // For example, a 1080x1920 view and a 1920x1080 video give min(0.5625, 1.78) = 0.5625, so
        // the frame is shown at 1080x607.5. With fill, 1.78 gives 3413x1920.
        float scale = !this.fill ? Math.min(viewWidth / this.videoWidth, viewHeight / this.videoHeight) : Math.max(viewWidth / this.videoWidth, viewHeight / this.videoHeight);

        float frameWidth = (float) this.videoWidth;
        float scaledWidth = frameWidth * scale;
        float frameHeight = (float) this.videoHeight;
        float scaledHeight = scale * frameHeight;
        Matrix matrix = new Matrix();
        // The TextureView stretches its content to the view's bounds, so the scale is relative to
        // the view. In the example that is 1.0 by 0.316, and the next line moves the frame down by
        // (1920 - 607.5) / 2 = 656.25.
        matrix.setScale(scaledWidth / viewWidth, scaledHeight / viewHeight);
        matrix.postTranslate((viewWidth - scaledWidth) / 2.0f, (viewHeight - scaledHeight) / 2.0f);
        setTransform(matrix);
    }

    public final boolean getFill() {
        return this.fill;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTransform();
    }

    public final void setFill(boolean fill) {
        this.fill = fill;
        updateTransform();
    }

    public AspectTextureView(Context context) {
        super(context);
    }
}
