// Stand-in: a CameraX frame (core.ImageProxy) made by the host camera stand-in: a plain bitmap;
// W is its image info (c = rotation degrees). Closing it lets the camera hand out the next frame.
package app.camera.dispatch;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

/**
 * A frame wrapping one bitmap, with its rotation held in W; close only sets a flag.
 */
public final class e1_2 implements ImageProxy {
    public static final class Info {
        public final int rotationDegrees;

        public Info(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        public int c() {
            return rotationDegrees;
        }
    }

    public final Bitmap bitmap;
    public final Info W;
    public volatile boolean closed;
    private Rect cropRect;

    public e1_2(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.W = new Info(rotationDegrees);
        this.cropRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public Rect getCropRect() {
        return cropRect;
    }

    @Override
    public void setCropRect(Rect rect) {
        cropRect = rect;
    }

    @Override
    public int getFormat() {
        return PixelFormat.RGBA_8888;
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public ImageProxy.PlaneProxy[] getPlanes() {
        return new ImageProxy.PlaneProxy[0];
    }

    @Override
    public ImageInfo getImageInfo() {
        // CameraX's getImageInfo never gives null, but this one always does, so callers read the
        // rotation from W.
        return null;
    }

    @Override
    public Image getImage() {
        return null;
    }

    @Override
    public Bitmap toBitmap() {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
