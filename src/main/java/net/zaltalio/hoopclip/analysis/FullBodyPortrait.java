/*
 * Cuts a 192×192 portrait around a body rectangle, trims flat background borders from an image,
 * and scores image sharpness. crop sizes its square from the body's diagonal. It returns null when
 * the body is too small, the square does not fit in the image, or clamping moves a body corner too
 * far from the square's center. displayImage and sharpness both work on pixel arrays read from the
 * bitmap.
 */
package net.zaltalio.hoopclip.analysis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/** 全身像裁剪；displayImage 裁掉画布色的左右/上下留边。 */
public final class FullBodyPortrait {
    private static final float MIN_WIDTH = 8f;
    private static final float MIN_HEIGHT = 16f;
    private static final float PADDING_RATIO = 0.82f;
    private static final int BACKGROUND_TOLERANCE = 12;
    public static final FullBodyPortrait INSTANCE = new FullBodyPortrait();

    private FullBodyPortrait() {}

    /**
     * A pixel counts as canvas when each of its channels is within 12 of the fixed reference
     * color.
     */
    private static boolean isCanvas(int[] pixels, int width, int x, int y) {
        int color = pixels[y * width + x];
        return Math.abs(Color.red(color) - 0x0D) <= BACKGROUND_TOLERANCE
                && Math.abs(Color.green(color) - 0x12) <= BACKGROUND_TOLERANCE
                && Math.abs(Color.blue(color) - 0x14) <= BACKGROUND_TOLERANCE;
    }

    /**
     * The weights 77, 150 and 29 add up to 256, so shifting right by 8 gives a weighted mean in
     * the range 0 to 255.
     */
    private static int luminance(int[] pixels, int index) {
        return (Color.red(pixels[index]) * 77
                + Color.green(pixels[index]) * 150
                + Color.blue(pixels[index]) * 29) >> 8;
    }

    public static Bitmap crop(Bitmap image, RectF body) {
        if (body.width() < MIN_WIDTH || body.height() < MIN_HEIGHT) {
            return null;
        }
        // The side of the square is the body's diagonal divided by 0.82. For example, a 60×80 body
        // has a diagonal of 100, giving a side of about 121.95 and a later scale of 192/121.95 ≈
        // 1.57.
        float side = (float) Math.hypot(body.width(), body.height()) / PADDING_RATIO;
        if (side > Math.min(image.getWidth(), image.getHeight())) {
            return null;
        }

        float half = side / 2;
        // The square is first centered on the body and then clamped inside the image, which can
        // shift it off-center near the edges.
        float left = Math.max(0f, Math.min(body.centerX() - half, image.getWidth() - side));
        float top = Math.max(0f, Math.min(body.centerY() - half, image.getHeight() - side));
        float cropCenterX = left + half;
        float cropCenterY = top + half;
        float keptCornerDistance = 0.49f * side;
        // The crop is rejected if any body corner lies more than 0.49·side from the square's
        // center, which happens when clamping has moved the square away from the body.
        for (float x : new float[]{body.left, body.right}) {
            for (float y : new float[]{body.top, body.bottom}) {
                if ((float) Math.hypot(x - cropCenterX, y - cropCenterY) > keptCornerDistance) {
                    return null;
                }
            }
        }

        Bitmap output = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        float scale = 192f / side;
        canvas.scale(scale, scale);
        canvas.translate(-left, -top);
        canvas.drawBitmap(image, 0f, 0f, new Paint(Paint.FILTER_BITMAP_FLAG));
        return output;
    }

    public static Bitmap displayImage(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        // Borders are trimmed only when all four corners match the canvas color; otherwise the
        // image is returned unchanged.
        boolean hasMinimumCanvas = isCanvas(pixels, width, 0, 0)
                && isCanvas(pixels, width, width - 1, 0)
                && isCanvas(pixels, width, 0, height - 1)
                && isCanvas(pixels, width, width - 1, height - 1);
        if (!hasMinimumCanvas) {
            return image;
        }

        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (!isCanvas(pixels, width, x, y)) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // If the bounding box is empty (right is still -1) or only one column or row, the original
        // image is kept.
        if (right <= left || bottom <= top) {
            return image;
        }
        return Bitmap.createBitmap(image, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * Shrinks the image to 48×64, then sums the absolute luminance steps to the right and downward
     * neighbors over the inner 38×54 window (x 5–42, y 5–58). That window has 2052 pixels with 2
     * steps each, which gives the divisor 4104, so the result is the mean step.
     */
    public static double sharpness(Bitmap image) {
        int width = 48;
        int height = 64;
        Bitmap scaled = Bitmap.createScaledBitmap(image, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        // createScaledBitmap may return the same bitmap when no scaling is needed, so only a newly
        // created copy is recycled.
        if (scaled != image) {
            scaled.recycle();
        }

        double sum = 0.0;
        for (int y = 5; y < 59; y++) {
            for (int x = 5; x < 43; x++) {
                int index = y * width + x;
                int horizontal = Math.abs(luminance(pixels, index) - luminance(pixels, index + 1));
                sum += (double) (Math.abs(luminance(pixels, index) - luminance(pixels, index + width)) + horizontal);
            }
        }
        return sum / 4104;
    }
}
