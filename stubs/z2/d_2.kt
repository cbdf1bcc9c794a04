// Adapter: androidx.compose.ui.graphics.drawscope.DrawScope (d = size) and its draw calls with their defaults
// masks (bit n set: argument n left out): l = drawRoundRect, m = drawArc, f = drawRect, S = drawCircle,
// X = drawRect(brush), a0 = drawLine.
package z2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

open class d_2(@JvmField val real: DrawScope) : DrawScope by real, drawing.PaintScope, app.draw.DrawScope {
    /** size (packed) */
    fun d(): Long = Sizes.packed(real.size)
    override fun getSize(): Long = d()
    /** Dp.toPx() */
    override fun toPx(dp: Float): Float = real.run { androidx.compose.ui.unit.Dp(dp).toPx() }

    companion object {
        private fun style(style: Any?, defaulted: Boolean): DrawStyle =
            if (defaulted || style == null) Fill else if (style is g_2) style.real else style as DrawStyle

        private fun color(c: Long) = x2.t_2.color(c)

        /** drawRoundRect(color, topLeft, size, cornerRadius, style) */
        @JvmStatic
        fun l(scope: d_2, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Any?, defaults: Int) {
            val s = scope.real
            // A left-out size here is the whole scope size; DrawScope's default is the scope size
            // less topLeft, so the two differ whenever topLeft is given.
            s.drawRoundRect(color(color), if (defaults and 2 != 0) Offset.Zero else Offset(topLeft),
                if (defaults and 4 != 0) s.size else Size(size),
                if (defaults and 8 != 0) CornerRadius.Zero else CornerRadius(cornerRadius), style = style(style, defaults and 0x10 != 0))
        }

        /** drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, style) */
        @JvmStatic
        fun m(scope: d_2, color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: Any?,
              defaults: Int) {
            val s = scope.real
            // useCenter is fixed at false and alpha at 1, though the real drawArc takes both; a
            // left-out size also ignores topLeft here.
            s.drawArc(color(color), startAngle, sweepAngle, false, if (defaults and 0x10 != 0) Offset.Zero else Offset(topLeft),
                if (defaults and 0x20 != 0) s.size else Size(size), style = style(style, defaults and 0x80 != 0))
        }

        /** drawRect(color, topLeft, size, alpha, style) */
        @JvmStatic
        fun f(scope: d_2, color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, defaults: Int) {
            val s = scope.real
            // As in l, a left-out size is the whole scope, not the scope less topLeft.
            s.drawRect(color(color), if (defaults and 2 != 0) Offset.Zero else Offset(topLeft),
                if (defaults and 4 != 0) s.size else Size(size), if (defaults and 8 != 0) 1f else alpha,
                style(style, defaults and 0x10 != 0))
        }

        /** drawCircle(color, radius, center, style) */
        @JvmStatic
        fun S(scope: d_2, color: Long, radius: Float, center: Long, style: Any?, defaults: Int) {
            val s = scope.real
            s.drawCircle(color(color), if (defaults and 2 != 0) s.size.minDimension / 2f else radius,
                if (defaults and 4 != 0) s.center else Offset(center), style = style(style, defaults and 0x10 != 0))
        }

        /** drawRect(brush, topLeft, size, alpha, style) */
        @JvmStatic
        fun X(scope: d_2, brush: Any?, topLeft: Long, size: Long, alpha: Float, style: Any?, defaults: Int) {
            val s = scope.real
            // Same size default as in f.
            s.drawRect(x2.BrushValue.unwrap(brush)!!, if (defaults and 2 != 0) Offset.Zero else Offset(topLeft),
                if (defaults and 4 != 0) s.size else Size(size), if (defaults and 8 != 0) 1f else alpha,
                style(style, defaults and 0x10 != 0))
        }

        /** drawLine(color, start, end, strokeWidth, cap, pathEffect) */
        @JvmStatic
        fun a0(scope: d_2, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: x2.i_2?,
               defaults: Int) {
            scope.real.drawLine(color(color), Offset(start), Offset(end), if (defaults and 8 != 0) 0f else strokeWidth,
                if (defaults and 0x10 != 0) StrokeCap.Butt else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
                if (defaults and 0x20 != 0) null else pathEffect?.real)
        }
    }
}

/** The packed long of a Size, as the app's Java code holds it. */
internal object Sizes {
    fun packed(size: Size): Long =
        (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
}
