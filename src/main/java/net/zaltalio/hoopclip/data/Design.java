/*
 * Fixed recording constants: a normalized hoop guide rectangle and the clip lengths kept before
 * and after a shot trigger.
 */
package net.zaltalio.hoopclip.data;

import android.graphics.RectF;

/**
 * 录制期间固定的篮框引导框。
 *
 * 坐标为 [0,1] 范围内的归一化值。
 */
public final class Design {
    private Design() {}

    public static final Design INSTANCE = new Design();

    /**
     * The box spans x 0.38 to 0.62 and y 0.10 to 0.26, so it is 0.24 wide and 0.16 tall.
     */
    public static final RectF hoopGuide = new RectF(0.38f, 0.10f, 0.62f, 0.26f);

    public RectF getHoopGuide() {
        return hoopGuide;
    }

    /** 投篮触发前截取的时长。 */
    public static final double PRE_ROLL = 4.0;

    /** 投篮触发后截取的时长。 */
    public static final double POST_ROLL = 2.0;
}
