// Adapter: an R8-merged graphics class: the Shape type (x2.p_2.a_3 RectangleShape is one) and Brush.Companion's
// verticalGradient (e = from colours, f = from colour stops), which give the LinearGradient adapter x2.c0_2.
package q

import androidx.compose.ui.graphics.Shape

interface c0_2 : Shape {
    companion object {
        /** Brush.verticalGradient(colors) */
        @JvmStatic
        fun e(colors: List<*>): x2.c0_2 = x2.c0_2(colors, null, 0L, verticalEnd())

        /** Brush.verticalGradient(*colorStops) (each stop a Pair of fraction and colour) */
        @JvmStatic
        fun f(stops: Array<Any?>): x2.c0_2 {
            val pairs = stops.map { if (it is ba.g_2) it.toPair() else it as Pair<*, *> }
            return x2.c0_2(pairs.map { it.second }, pairs.map { it.first }, 0L, verticalEnd())
        }

        /** Offset(0, +Infinity), packed: the far bottom edge of the drawn area. */
        private fun verticalEnd(): Long = Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xFFFFFFFFL
    }
}
