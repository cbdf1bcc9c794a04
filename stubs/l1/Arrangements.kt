// Adapter: androidx.compose.foundation.layout.Arrangement's types under their renamed names:
// b_2 = Arrangement.Horizontal, d_2 = Arrangement.Vertical, e_2 = Arrangement.HorizontalOrVertical,
// g_2 = Arrangement.SpacedAligned (spacedBy), each handing on to the real arrangement.
package l1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

interface b_2 : Arrangement.Horizontal, layout.RowArrangement {
    companion object {
        /** WindowInsetsHolder.current (R8 merged its companion's static into this name). */
        @JvmStatic fun e(composer: Any?): e1_2 = InsetsBridge.current(composer)
    }
}

interface d_2 : Arrangement.Vertical, layouts.VerticalSpacing

interface e_2 : Arrangement.HorizontalOrVertical, b_2, d_2

/** A real horizontal arrangement under the renamed name. */
class HorizontalArrangement(@JvmField val real: Arrangement.Horizontal) : Arrangement.Horizontal by real, b_2 {
    override val spacing: Dp get() = real.spacing
    override fun equals(other: Any?) = other is HorizontalArrangement && other.real == real
    override fun hashCode() = real.hashCode()
}

/** A real vertical arrangement under the renamed name. */
class VerticalArrangement(@JvmField val real: Arrangement.Vertical) : Arrangement.Vertical by real, d_2 {
    override val spacing: Dp get() = real.spacing
    override fun equals(other: Any?) = other is VerticalArrangement && other.real == real
    override fun hashCode() = real.hashCode()
}

/** A real arrangement for both axes under the renamed name. */
open class BothArrangement(@JvmField val horizontal: Arrangement.Horizontal, @JvmField val vertical: Arrangement.Vertical) : e_2 {
    override val spacing: Dp get() = horizontal.spacing
    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(horizontal) { arrange(totalSize, sizes, layoutDirection, outPositions) }
    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        with(vertical) { arrange(totalSize, sizes, outPositions) }
    override fun equals(other: Any?) = other is BothArrangement && other.horizontal == horizontal && other.vertical == vertical
    override fun hashCode() = horizontal.hashCode() * 31 + vertical.hashCode()
}

/**
 * spacedBy(space, alignment): `alignment` places the whole group in the space left over
 * (remaining size, layout direction) -> offset; null keeps it at the start.
 */
class g_2(space: Float, alignment: Any?) : BothArrangement(
    if (alignment == null) Arrangement.spacedBy(Dp(space)) else Arrangement.spacedBy(Dp(space), horizontalOf(alignment)),
    if (alignment == null) Arrangement.spacedBy(Dp(space)) else Arrangement.spacedBy(Dp(space), verticalOf(alignment)),
), layout.SpacedArrangement, layouts.Spacing {
    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun fn(a: Any): (Int, LayoutDirection) -> Int = a as (Int, LayoutDirection) -> Int
        fun horizontalOf(a: Any) = Alignment.Horizontal { size, space, ld -> fn(a)(space - size, ld) }
        fun verticalOf(a: Any) = Alignment.Vertical { size, space -> fn(a)(space - size, LayoutDirection.Ltr) }
    }
}

/** Arrangement (a = Start, c = Top, e = Center, g = spacedBy). */
object j_2 {
    @JvmField val a: b_2 = HorizontalArrangement(Arrangement.Start)
    @JvmField val c: d_2 = VerticalArrangement(Arrangement.Top)
    @JvmField val e: e_2 = BothArrangement(Arrangement.Center, Arrangement.Center)
    @JvmStatic fun g(space: Float): g_2 = g_2(space, null)
}
