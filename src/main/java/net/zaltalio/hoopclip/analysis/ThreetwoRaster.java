/*
 * Converts 4:2:0 planar luma and chroma into opaque ARGB pixels using only integer table lookups,
 * and bilinearly scales ARGB pixels into a placed region of an interleaved RGB float buffer. The
 * lookup tables are built once at class load. steps turns each 16.16 ratio from scaled into a
 * per-byte chroma offset, and value maps offset luma plus those offsets to a channel byte.
 * interpolate and alignedScale are the fixed-point helpers behind letterbox, which takes its
 * placement from ThreetwoLetterboxGeometry.
 */
package net.zaltalio.hoopclip.analysis;

import java.util.Arrays;

import app.media3.f_2;

public final class ThreetwoRaster {
    public static final int $stable;
    private static final int LUMA_BASE = 326;
    public static final ThreetwoRaster INSTANCE = new ThreetwoRaster();
    // 16.16 fixed-point chroma contributions, indexed by the U or V byte
    private static final int[] redV = steps(scaled(76309, 104597));
    private static final int[] blueU = steps(scaled(76309, 132201));
    private static final int[] greenU = steps(scaled(76309, -25675));
    private static final int[] greenV = steps(scaled(76309, -53279));
    // Clamped 0..255 channel values, indexed by offset luma plus chroma contribution
    private static final int[] value = new int[1024];

    private ThreetwoRaster() {
    }

    /**
     * Works on one 8-bit channel picked by shift, with weights out of 256 and +128 rounding each
     * >>8. With left 100, bottomLeft 200 and rowWeight 128, leftColumn is (12800 + 25600 + 128) >>
     * 8 = 150.
     */
    private static int interpolate(int topLeft, int topRight, int bottomLeft, int bottomRight, int shift, int rowWeight, int columnWeight) {
        int left = (topLeft >> shift) & 255;
        int right = (topRight >> shift) & 255;
        int leftColumn = ((((bottomLeft >> shift) & 255) - left) * rowWeight + left * 256 + 128) >> 8;
        return (((((((bottomRight >> shift) & 255) - right) * rowWeight + right * 256 + 128) >> 8) - leftColumn) * columnWeight + leftColumn * 256 + 128) >> 8;
    }

    /** Maps an output index to a 16.16 fixed-point source position, aligned on pixel centres. */
    private static long alignedScale(int index, int sourceSize, int targetSize) {
        // The 32768 terms move to and from pixel centres and targetSize/2 rounds the division; the
        // final +128 rounds the fraction that letterbox keeps as 8 bits. Index 1 with source 4 and
        // target 8 gives 16512: column 0 with weight 64, a quarter of the way to column 1.
        return (((((long) index << 16) + 32768) * sourceSize) + (targetSize / 2)) / targetSize - 32768 + 128;
    }

    /** Scales ARGB pixels into the letterboxed area of an RGB float buffer padded with grey. */
    public static void letterbox(int[] source, int width, int height, int targetWidth, int targetHeight, float[] output) {
        // Output holds targetWidth × targetHeight RGB triples; anything outside the geometry's
        // area keeps this grey.
        Arrays.fill(output, (float) 114 / 255.0f);
        ThreetwoLetterboxGeometry geometry = new ThreetwoLetterboxGeometry(width, height, targetWidth, targetHeight);
        // Source columns and weights depend only on the output column, so they are computed once
        // instead of per row.
        int[] leftColumns = new int[geometry.getWidth()];
        int[] rightColumns = new int[geometry.getWidth()];
        int[] columnWeights = new int[geometry.getWidth()];
        int scaledWidth = geometry.getWidth();
        for (int i = 0; i < scaledWidth; i++) {
            long position = alignedScale(i, width, geometry.getWidth());
            // Upscaling puts the first centres before pixel 0 (position -1), which clamps to the edge.
            leftColumns[i] = Math.max(0, Math.min((int) (position >> 16), width - 1));
            rightColumns[i] = Math.min(leftColumns[i] + 1, width - 1);
            columnWeights[i] = (int) ((position & 65535) >> 8);
        }
        // When the geometry keeps the source size, pixels are copied directly and interpolation is
        // skipped.
        boolean unscaled = geometry.getWidth() == width && geometry.getHeight() == height;
        int scaledHeight = geometry.getHeight();
        for (int row = 0; row < scaledHeight; row++) {
            long position = alignedScale(row, height, geometry.getHeight());
            int topRow = Math.max(0, Math.min((int) (position >> 16), height - 1));
            int rowWeight = unscaled ? 0 : (int) ((position & 65535) >> 8);
            int topOffset = (unscaled ? row : topRow) * width;
            // The bottom row clamps to the last source row, so the final output rows blend that
            // row with itself.
            int bottomOffset = Math.min(topRow + 1, height - 1) * width;
            // Each output row starts at the geometry's top and left offsets inside the target, at
            // three floats per pixel.
            int outIndex = (((geometry.getTop() + row) * targetWidth) + geometry.getLeft()) * 3;
            int rowWidth = geometry.getWidth();
            for (int column = 0; column < rowWidth; column++) {
                if (unscaled) {
                    int pixel = source[topOffset + column];
                    int red = outIndex;
                    int green = red + 1;
                    output[red] = ((pixel >> 16) & 255) / 255.0f;
                    int blue = green + 1;
                    output[green] = ((pixel >> 8) & 255) / 255.0f;
                    outIndex = blue + 1;
                    output[blue] = (pixel & 255) / 255.0f;
                } else {
                    int topLeft = source[topOffset + leftColumns[column]];
                    int topRight = source[topOffset + rightColumns[column]];
                    int bottomLeft = source[bottomOffset + leftColumns[column]];
                    int bottomRight = source[bottomOffset + rightColumns[column]];
                    int columnWeight = columnWeights[column];
                    int redValue = interpolate(topLeft, topRight, bottomLeft, bottomRight, 16, rowWeight, columnWeight);
                    int greenValue = interpolate(topLeft, topRight, bottomLeft, bottomRight, 8, rowWeight, columnWeight);
                    int blueValue = interpolate(topLeft, topRight, bottomLeft, bottomRight, 0, rowWeight, columnWeight);
                    int red = outIndex;
                    int green = red + 1;
                    output[red] = redValue / 255.0f;
                    int blue = green + 1;
                    output[green] = greenValue / 255.0f;
                    outIndex = blue + 1;
                    output[blue] = blueValue / 255.0f;
                }
            }
        }
    }

    public static void yuv420ToArgb(byte[] y, int yRowStride, byte[] u, byte[] v, int uvRowStride, int uvPixelStride, int width, int height, int[] output) {
        int outIndex = 0;
        for (int row = 0; row < height; row++) {
            int yOffset = row * yRowStride;
            // Each chroma sample serves a 2×2 block of luma, so both row and column are halved
            // before indexing U and V.
            int uvOffset = (row >> 1) * uvRowStride;
            int column = 0;
            while (column < width) {
                // The 326 offset keeps luma plus the most negative chroma offsets at or above zero
                // and the largest sum below 1024, so value is never indexed out of range.
                int luma = (y[yOffset + column] & 255) + 326;
                // Clamping to the plane's last byte keeps the read inside the array when the final
                // chroma row is shorter than the stride implies.
                int uIndex = Math.min(((column >> 1) * uvPixelStride) + uvOffset, u.length - 1);
                int vIndex = Math.min(((column >> 1) * uvPixelStride) + uvOffset, v.length - 1);
                int uValue = u[uIndex] & 255;
                int vValue = v[vIndex] & 255;
                // The constant sets alpha to 255. Output is packed row by row with no stride, so
                // it needs width × height entries.
                output[outIndex] = (-16777216) | (value[luma + redV[vValue]] << 16) | (value[(luma + greenU[uValue]) + greenV[vValue]] << 8) | value[luma + blueU[uValue]];
                column++;
                outIndex++;
            }
        }
    }

    private static final long scaled(long divisor, long coefficient) {
        // Rounds coefficient × 65536 / divisor to the nearest integer for positive results, giving
        // a 16.16 fixed-point ratio.
        return ((coefficient * 65536) + 32768) / divisor;
    }

    private static final int[] steps(long step) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // step >> 9 equals (128 × step) >> 16, so entry 128 is exactly zero and lower bytes
            // give offsets of the opposite sign.
            table[i] = (int) (((i * step) >> 16) - (step >> 9));
        }
        return table;
    }

    static {
        for (int i = 0; i < 1024; i++) {
            value[i] = f_2.k((int) (i * 76309L - 26214400L + 32768 >> 16), 0, 255);
        }
        $stable = 8;
    }
}
