/*
 * Computes how a source frame fits centred inside a target size while keeping its aspect ratio,
 * giving the scaled size, padding offsets and per-axis scale.
 */
package net.zaltalio.hoopclip.analysis;

public final class ThreetwoLetterboxGeometry {
    public static final int $stable = 0;
    private final int width;
    private final int height;
    private final int left;
    private final int top;
    private final double scaleX;
    private final double scaleY;

    public ThreetwoLetterboxGeometry(final int sourceWidth, final int sourceHeight, final int targetWidth, int targetHeight) {
        final double sourceW = sourceWidth;
        final double sourceH = sourceHeight;
        // The smaller ratio lets the whole frame fit, for example 1920x1080 into 960x544 gives
        // 0.5, so the scaled size is 960x540.
        final double min = Math.min(targetWidth / sourceW, targetHeight / sourceH);
        this.width = Math.max(1, (int)Math.rint(sourceW * min));
        this.height = Math.max(1, (int)Math.rint(min * sourceH));
        // Subtracting 0.1 before rint rounds half-pixel padding down, so in the example left is 0
        // and top is rint(1.9) = 2.
        this.left = (int)Math.rint((targetWidth - this.width) / 2.0 - 0.1);
        this.top = (int)Math.rint((targetHeight - this.height) / 2.0 - 0.1);
        // Scales come from the rounded sizes, so they can differ slightly from the fit ratio and
        // from each other.
        this.scaleX = this.width / sourceW;
        this.scaleY = this.height / sourceH;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getLeft() {
        return this.left;
    }

    public final double getScaleX() {
        return this.scaleX;
    }

    public final double getScaleY() {
        return this.scaleY;
    }

    public final int getTop() {
        return this.top;
    }

    public final int getWidth() {
        return this.width;
    }
}
