/*
 * Finds a ball by color alone. The image is shrunk to 160×90, and each interior pixel's 3×3
 * neighborhood is scored for reddish or bright white pixels, minus a penalty for distance from the
 * predicted position. The search first tries a small window around the prediction and falls back
 * to the whole search region; all coordinates are fractions of the image size. A hit is returned
 * with a fixed confidence of 0.7.
 */
package net.zaltalio.hoopclip.analysis;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * 篮球识别的低置信后端：用“橙色/亮白”启发式在候选区里找球。
 */
public final class HeuristicBallDetector implements BallDetector {
    /** 此后端不加载检测模型。 */
    private static final boolean isModelLoaded = false;
    public static final HeuristicBallDetector INSTANCE = new HeuristicBallDetector();

    private HeuristicBallDetector() {}

    @Override
    public DetectionBox detectBall(Bitmap image, RectF hoop, RectF predicted) {
        RectF ball = guessBall(image, predicted, hoop);
        if (ball == null) {
            return null;
        }
        return new DetectionBox("ball", ball, 0.7);
    }

    @Override
    public boolean isModelLoaded() {
        return isModelLoaded;
    }

    // ---- internals ----

    private static final int WIDTH = 160;
    private static final int HEIGHT = 90;

    private final RectF guessBall(Bitmap image, RectF predicted, RectF hoop) {
        Bitmap scaled = Bitmap.createScaledBitmap(image, WIDTH, HEIGHT, true);
        int[] pixels = new int[WIDTH * HEIGHT];
        scaled.getPixels(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
        if (scaled != image) {
            scaled.recycle();
        }

        // The region bounds are compared below against x/width and y/height, so they are in
        // normalized 0–1 units.
        RectF global = BallDetectorKt.ballSearchRegion(hoop, predicted);

        // 优先在预测位置附近搜索
        if (predicted != null) {
            // The window spans ±0.14 around the predicted center, clipped to the search region; if
            // clipping leaves it empty, the scan finds nothing and the global pass runs.
            RectF local = new RectF(
                    Math.max(predicted.centerX() - 0.14f, global.left),
                    Math.max(predicted.centerY() - 0.14f, global.top),
                    Math.min(predicted.centerX() + 0.14f, global.right),
                    Math.min(predicted.centerY() + 0.14f, global.bottom));
            RectF hit = scanRegion(pixels, WIDTH, HEIGHT, local, predicted);
            if (hit != null) {
                return hit;
            }
        }
        return scanRegion(pixels, WIDTH, HEIGHT, global, predicted);
    }

    private final RectF scanRegion(int[] pixels, int w, int h, RectF region, RectF predicted) {
        double best = Double.NEGATIVE_INFINITY;
        int bestX = -1;
        int bestY = -1;
        // Border pixels are skipped so that the 3×3 neighborhood never reads outside the pixel
        // array.
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                double nx = (double) x / w;
                double ny = (double) y / h;
                if (nx < region.left || nx > region.right) {
                    continue;
                }
                if (ny < region.top || ny > region.bottom) {
                    continue;
                }

                double samples = 0.0;
                double oranges = 0.0;
                double whites = 0.0;
                for (int dy = -1; dy < 2; dy++) {
                    for (int dx = -1; dx < 2; dx++) {
                        int color = pixels[x + dx + (y + dy) * w];
                        double r = color >> 16 & 0xff;
                        double g = color >> 8 & 0xff;
                        double b = color & 0xff;
                        double redDominance = r - Math.max(g, b);
                        // A pixel is orange when red is at least 70 and at least 12 above both
                        // green and blue. A pixel that is bright on all channels can count as both
                        // orange and white, adding two samples.
                        if (redDominance >= 12.0 && r >= 70.0) {
                            oranges += redDominance;
                            samples += 1;
                        }
                        if (r >= 175.0 && g >= 175.0 && b >= 175.0) {
                            whites = (r + g + b) / 3 + whites;
                            samples += 1;
                        }
                    }
                }
                // At least two matching samples in the neighborhood are needed before a pixel is
                // scored.
                if (samples < 2.0) {
                    continue;
                }
                // Both sums are divided by the total sample count. The distance penalty is 60
                // times the squared normalized distance, so a pixel 0.1 away loses 0.6. On ties,
                // strict > keeps the first pixel reached in row-major order.
                double score = Math.max(oranges / samples, 0.75 * (whites / samples));
                if (predicted != null) {
                    double dx = nx - predicted.centerX();
                    double dy = ny - predicted.centerY();
                    score -= (dy * dy + dx * dx) * 60;
                }
                if (score > best) {
                    best = score;
                    bestY = y;
                    bestX = x;
                }
            }
        }
        if (bestX < 0) {
            return null;
        }
        float nx = (float) bestX / w;
        float ny = (float) bestY / h;
        // The box has a fixed size of 0.05 wide by 0.08 tall, about 8×7 pixels at 160×90.
        return new RectF(nx - 0.025f, ny - 0.04f, nx + 0.025f, ny + 0.04f);
    }
}
