/*
 * A View that paints a shrunken copy of another view, blurredView, stretched over its own bounds.
 * A main-thread Handler posts updater when the view is attached and removes it on detach, when the
 * cached bitmap is also recycled. onDraw keeps reusing that bitmap while the size stays the same
 * and replaces it otherwise. From API 31 the constructor also installs a render effect from
 * s_2.e().
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import a.a_2;

import androidx.lifecycle.y_2;

import d6.s_2;

public final class BlurView extends View {
    public View blurredView;
    public Bitmap blurBitmap;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Flag 2 is Paint.FILTER_BITMAP_FLAG, so stretching the small bitmap up to full size is
     * filtered rather than blocky.
     */
    public final Paint paint = new Paint(2);
    public final Rect bounds = new Rect();
    public final int[] location = new int[2];
    public final int[] decorLocation = new int[2];
    public final y_2 updater = new y_2(this, 17);

    public BlurView(Context context) {
        super(context);
        pa.j_2.e("context", context);
        if (Build.VERSION.SDK_INT >= 31) {
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            setRenderEffect(s_2.e());
        }
    }

    @Override

    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.handler.post(this.updater);
    }

    @Override

    public final void onDetachedFromWindow() {
        // Callbacks are removed before the bitmap is recycled and cleared, so updater does not run
        // after detach, and the first draw after reattaching creates a fresh bitmap.
        this.handler.removeCallbacks(this.updater);
        Bitmap bitmap = this.blurBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.blurBitmap = null;
        super.onDetachedFromWindow();
    }

    // Draws the target view at a sixth of this view's size into a cached bitmap and stretches it over this view.
    @Override

    public final void onDraw(Canvas canvas) {
        pa.j_2.e("canvas", canvas);
        View view = this.blurredView;
        if (view != null && getWidth() > 0 && getHeight() > 0) {
            // Integer division with a floor of 1: a 1080×2340 view gives a 180×390 bitmap, while a
            // 5-pixel-wide view still gets width 1.
            int width = getWidth() / 6;
            if (width < 1) {
                width = 1;
            }
            int height = getHeight() / 6;
            if (height < 1) {
                height = 1;
            }
            Bitmap bitmap = this.blurBitmap;
            if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                this.blurBitmap = bitmap;
            }
            // Cleared to transparent on every draw because the same bitmap is reused across
            // frames.
            bitmap.eraseColor(0);
            Canvas bitmapCanvas = new Canvas(bitmap);
            int[] ownLocation = this.location;
            getLocationOnScreen(ownLocation);
            int[] targetLocation = this.decorLocation;
            view.getLocationOnScreen(targetLocation);
            bitmapCanvas.save();
            // The scale maps this view's full size onto the small bitmap, and the translate, given
            // in unscaled pixels, moves the part of the target that lies under this view to the
            // origin; for example, this view at screen y 200 over a target at y 0 translates by
            // -200.
            bitmapCanvas.scale((float) width / getWidth(), (float) height / getHeight());
            bitmapCanvas.translate(-(float) (ownLocation[0] - targetLocation[0]), -(float) (ownLocation[1] - targetLocation[1]));
            try {
                view.draw(bitmapCanvas);
            } catch (Throwable th) {
                a_2.q(th);
            }
            bitmapCanvas.restore();
            this.bounds.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, (Rect) null, this.bounds, this.paint);
        }
    }
}
