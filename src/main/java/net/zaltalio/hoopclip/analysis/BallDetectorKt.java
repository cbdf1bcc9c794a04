/*
 * Computes the normalized area searched for the ball; only whether playableRoi is null matters,
 * and its bounds are unused.
 */
package net.zaltalio.hoopclip.analysis;

import android.graphics.RectF;

public final class BallDetectorKt {
    /**
     * 计算球搜索区域。可玩区域为空时返回近似全帧，否则返回以篮筐为中心扩展并裁剪到 [0, 1] 的区域
     *
     * @param hoop 篮筐的边界（归一化坐标）
     * @param playableRoi 可玩区域，若为空则返回全帧近似
     * @return 球的搜索矩形
     */
    static final RectF ballSearchRegion(RectF hoop, RectF playableRoi) {
        if (playableRoi == null) {
            return new RectF(0.0f, 0.0f, 1.0f, 0.95f);
        }
        // Example: a hoop 0.1 wide and 0.05 tall gets 0.45 horizontal and 0.3 vertical padding.
        float leftPad = hoop.width() * 4.5f;
        float topPad = hoop.height() * 6.0f;
        float left = Math.max(0.0f, hoop.left - leftPad);
        float top = Math.max(0.0f, hoop.top - topPad);
        float right = Math.min(1.0f, hoop.right + leftPad);
        float bottom = Math.min(1.0f, hoop.bottom + topPad);
        return new RectF(left, top, right, bottom);
    }
}
