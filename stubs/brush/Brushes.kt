// Adapter: androidx.compose.ui.graphics.Brush.Companion.verticalGradient(vararg colorStops) (a LinearGradient, x2.c0_2).
package brush

import kotlin.Pair

object Brushes {
    @JvmStatic
    fun gradient(stops: Array<Pair<*, *>>): x2.c0_2 =
        x2.c0_2(stops.map { it.second }, stops.map { it.first }, 0L, packedOffset(0f, Float.POSITIVE_INFINITY))

    private fun packedOffset(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
