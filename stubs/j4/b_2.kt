// Adapter: androidx.compose.ui.unit.Density (z = Dp.toPx, r0 = Int.toDp, s0 = Float.toDp); screen.ScreenDensity,
// unit.ScreenDensity and ui.unit.Metrics are its supertypes.
package j4

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

open class b_2(@JvmField val real: Density) : Density by real, screen.ScreenDensity, unit.ScreenDensity, ui.unit.Metrics {
    /** Dp.toPx() */
    fun z(dp: Float): Float = real.run { Dp(dp).toPx() }
    /** Int.toDp() */
    fun r0(px: Int): Float = real.run { px.toDp().value }
    /** Float.toDp() */
    fun s0(px: Float): Float = real.run { px.toDp().value }
    /** Density.density (ui.unit.Metrics) */
    override fun getScale(): Float = real.density
    /** Int.toDp() */
    override fun toDp(px: Int): Float = r0(px)

    override fun equals(other: Any?): Boolean = other is b_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
