/*
 * Combines a motion-based detector and a YOLO detector, and rejects any candidate that
 * BallDetectionHelpers classifies as a floor ball. The motion detector always runs first.
 */
package net.zaltalio.hoopclip.analysis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * 复合球检测器，结合 YOLO 检测器与运动检测器，控制检测优先级与回退策略。
 */
public final class CompositeBallDetector implements BallDetector {
    /**
     * YOLO 检测器。
     */
    private final YoloBallDetector yolo;

    /**
     * 基于运动的球检测器。
     */
    private final MotionApproachBallDetector circular;

    public CompositeBallDetector(Context context) {
        this.yolo = new YoloBallDetector(context);
        this.circular = new MotionApproachBallDetector();
    }

    @Override
    public DetectionBox detectBall(Bitmap bitmap, RectF hoop, RectF playableRoi) {
        // 运动检测结果不在地面且置信度足够高时优先采用
        DetectionBox motionBox = circular.detectBall(bitmap, hoop, playableRoi);
        // A motion result wins outright only with confidence of at least 0.75.
        if (motionBox != null && !BallDetectionHelpers.INSTANCE.isFloorBall(motionBox.getRect(), hoop)
                && motionBox.getConfidence() >= 0.75) {
            return motionBox;
        }
        // Otherwise, YOLO is tried.
        DetectionBox yoloBox = this.yolo.detectBall(bitmap, hoop, playableRoi);
        if (yoloBox != null && !BallDetectionHelpers.INSTANCE.isFloorBall(yoloBox.getRect(), hoop)) {
            return yoloBox;
        }
        // A weaker motion result is used only when YOLO fails.
        if (motionBox != null && !BallDetectionHelpers.INSTANCE.isFloorBall(motionBox.getRect(), hoop)) {
            return motionBox;
        }
        return null;
    }

    @Override
    public boolean isModelLoaded() {
        // Only YOLO's loading state is reported.
        return this.yolo.isModelLoaded();
    }
}
