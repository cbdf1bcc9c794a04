package net.zaltalio.hoopclip.analysis;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * 球检测器接口。
 *
 * 定义了模型加载状态和在指定图像区域上执行球检测的契约。
 */
public interface BallDetector {

    /**
     * 在给定图像中检测球。
     *
     * @param image 输入帧位图
     * @param hoop 篮筐的边界框（归一化坐标）
     * @param playableRoi 可玩区域，可为 null
     * @return 检测结果，若未找到则返回 null
     */
    DetectionBox detectBall(Bitmap image, RectF hoop, RectF playableRoi);

    /**
     * 检查检测模型是否已加载并可使用。
     *
     * @return 是否已加载
     */
    boolean isModelLoaded();
}
