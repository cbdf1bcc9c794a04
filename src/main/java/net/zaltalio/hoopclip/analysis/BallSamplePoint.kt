/*
 * A ball position sample stamped with a time.
 */
package net.zaltalio.hoopclip.analysis

import android.graphics.PointF

data class BallSamplePoint(
    val time: Double,
    val x: Double,
    val y: Double
) {
    /**
     * Builds a new float PointF on every read.
     */
    val point: PointF get() = PointF(x.toFloat(), y.toFloat())
}
