/*
 * Follows a moving ball across frames without a model. Each call shrinks the image to a 200x112
 * luma grid. From the second call on, it asks findCircularMovingBall to compare that grid with the
 * previous one, guided by a point extrapolated from recent centers and searching around the last
 * box or, when there is none, the approach region. Accepted boxes return with confidence 0.82 and
 * extend an eight-point trail. On a miss, up to three frames in a row are filled by a predicted
 * box at 0.58 before the track is dropped.
 */
package net.zaltalio.hoopclip.analysis;

import a.a_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import ba.g_2;

import ca.m_2;
import ca.n_2;

import java.util.ArrayList;

public final class MotionApproachBallDetector implements BallDetector {
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    private static final int SCAN_HEIGHT = 112;
    private static final int SCAN_WIDTH = 200;

    private boolean isModelLoaded;
    private final int[] lumaA;
    private final int[] lumaB;
    private final int[] pixels;
    private boolean hasPrevious;
    private Bitmap scaledFrame;
    private final ArrayList<Float> trailX;
    private final ArrayList<Float> trailY;
    /**
     * Counts consecutive frames filled by prediction; it is reset to 0 on any real detection and
     * whenever the track is dropped.
     */
    private int missCount;
    /**
     * The last returned box, real or predicted; it sets the size of a coasted box and the region
     * the next search is given.
     */
    private RectF lastRect;

    public static final class Companion {
        private Companion() {
        }
    }

    public MotionApproachBallDetector() {
        this.lumaA = new int[SCAN_WIDTH * SCAN_HEIGHT];
        this.lumaB = new int[SCAN_WIDTH * SCAN_HEIGHT];
        this.pixels = new int[SCAN_WIDTH * SCAN_HEIGHT];
        this.trailX = new ArrayList<>();
        this.trailY = new ArrayList<>();
    }

    @Override
    public boolean isModelLoaded() {
        return this.isModelLoaded;
    }

    @Override
    public DetectionBox detectBall(Bitmap image, RectF hoop, RectF approach) {
        Bitmap frame = this.scaledFrame;
        if (frame == null) {
            frame = Bitmap.createBitmap(SCAN_WIDTH, SCAN_HEIGHT, Bitmap.Config.ARGB_8888);
            this.scaledFrame = frame;
        }
        Canvas canvas = new Canvas(frame);
        canvas.drawBitmap(image, null, new RectF(0.0f, 0.0f, SCAN_WIDTH, SCAN_HEIGHT), null);
        frame.getPixels(this.pixels, 0, SCAN_WIDTH, 0, 0, SCAN_WIDTH, SCAN_HEIGHT);
        int length = this.pixels.length;
        for (int i = 0; i < length; i++) {
            this.lumaA[i] = BallDetectionHelpers.INSTANCE.lumaFromArgb(this.pixels, i);
        }
        if (!this.hasPrevious) {
            m_2.b0(0, 0, 14, this.lumaA, this.lumaB);
            this.hasPrevious = true;
            return null;
        }
        g_2 predicted = predictedPoint();
        BallDetectionHelpers helpers = BallDetectionHelpers.INSTANCE;
        int[] current = this.lumaA;
        int[] previousLuma = this.lumaB;
        Float predictedX = predicted != null ? (Float) predicted.i : null;
        Float predictedY = predicted != null ? (Float) predicted.T : null;
        RectF lastBox = this.lastRect;
        RectF found = helpers.findCircularMovingBall(current, previousLuma, SCAN_WIDTH, SCAN_HEIGHT, hoop, predictedX, predictedY, lastBox == null ? approach : lastBox);
        m_2.b0(0, 0, 14, this.lumaA, this.lumaB);
        // Boxes that isFloorBall flags are treated like no detection and fall through to
        // prediction.
        if (found != null && !BallDetectionHelpers.INSTANCE.isFloorBall(found, hoop)) {
            this.missCount = 0;
            appendTrail(found.centerX(), found.centerY());
            this.lastRect = new RectF(found);
            return new DetectionBox("ball", found, 0.82d);
        }
        RectF previous = this.lastRect;
        // Coast on the predicted position for a few missed frames.
        if (this.missCount < 3 && predicted != null && previous != null) {
            // The coasted box keeps the last box's size, centered on the prediction and clipped to
            // the 0..1 frame; for example x=0.98 with width 0.06 clips the right edge to 1.0,
            // leaving width 0.05.
            float x = ((Number) predicted.i).floatValue();
            float y = ((Number) predicted.T).floatValue();
            float l = x - (previous.width() / 2.0f);
            if (l < 0.0f) {
                l = 0.0f;
            }
            float t = y - (previous.height() / 2.0f);
            if (t < 0.0f) {
                t = 0.0f;
            }
            float r = x + (previous.width() / 2.0f);
            if (r > 1.0f) {
                r = 1.0f;
            }
            float b = y + (previous.height() / 2.0f);
            if (b > 1.0f) {
                b = 1.0f;
            }
            RectF inferred = new RectF(l, t, r, b);
            // A box pushed almost entirely off the frame (width 0.008 or less), or one flagged as
            // floor, ends the coasting.
            if (inferred.width() > 0.008f && !BallDetectionHelpers.INSTANCE.isFloorBall(inferred, hoop)) {
                this.missCount++;
                appendTrail(x, y);
                this.lastRect = inferred;
                return new DetectionBox("ball", inferred, 0.58d);
            }
        }
        // Clearing the trail here means the next detection starts with no prediction.
        this.missCount = 0;
        this.trailX.clear();
        this.trailY.clear();
        this.lastRect = null;
        return null;
    }

    /**
     * Keeps both lists the same length and removes index 0, the oldest entry, once they exceed 8
     * points.
     */
    private final void appendTrail(float x, float y) {
        this.trailX.add(Float.valueOf(x));
        this.trailY.add(Float.valueOf(y));
        if (this.trailX.size() > 8) {
            this.trailX.remove(0);
            this.trailY.remove(0);
        }
    }

    /**
     * Returns null for an empty trail, and a point built from n_2.r0 of each list when there is
     * one point. Otherwise each axis is twice the later read value minus the earlier one, so x
     * values 0.40 then 0.44 predict 0.48.
     */
    private final g_2 predictedPoint() {
        if (this.trailX.size() < 2) {
            if (this.trailX.isEmpty()) {
                return null;
            }
            return new g_2(n_2.r0(this.trailX), n_2.r0(this.trailY));
        }
        float previousX = this.trailX.get(a_2.z(this.trailX) - 1).floatValue();
        float previousY = this.trailY.get(a_2.z(this.trailY) - 1).floatValue();
        float lastX = ((Number) n_2.r0(this.trailX)).floatValue();
        float lastY = ((Number) n_2.r0(this.trailY)).floatValue();
        // Linear extrapolation from the last two trail points.
        return new g_2(Float.valueOf(lastX - previousX + lastX), Float.valueOf(lastY - previousY + lastY));
    }
}
