// Adapter names: drawscope.DrawScope (size, toPx, drawCircle, drawRoundRect) and drawscope.Stroke under the names
// package `app.draw` uses (adapters z2.d_2, z2.g_2).
package app.draw

interface DrawScope {
    fun getSize(): Long
    fun toPx(dp: Float): Float

    companion object {
        @JvmStatic
        fun drawCircleDefault(scope: DrawScope, color: Long, radius: Float, center: Long, style: Any?, defaults: Int) =
            z2.d_2.S(scope as z2.d_2, color, radius, center, style, defaults)

        @JvmStatic
        fun drawRoundRectDefault(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Any?,
                                 defaults: Int) =
            z2.d_2.l(scope as z2.d_2, color, topLeft, size, cornerRadius, style, defaults)
    }
}

class Stroke(width: Float, miter: Float, cap: Int, join: Int, defaults: Int) : z2.g_2(width, miter, cap, join, defaults)
