// Adapter names: drawscope.DrawScope (drawArc, toPx) and drawscope.Stroke under the names package `drawing` uses
// (adapters z2.d_2, z2.g_2).
package drawing

interface PaintScope {
    fun toPx(dp: Float): Float

    companion object {
        @JvmStatic
        fun drawArc(scope: PaintScope, color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long,
                    style: Any?, defaults: Int) =
            z2.d_2.m(scope as z2.d_2, color, startAngle, sweepAngle, topLeft, size, style, defaults)
    }
}

class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, defaults: Int) : z2.g_2(width, miter, cap, join, defaults)
