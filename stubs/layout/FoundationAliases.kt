// Adapter: foundation-layout statics and types under the invented names of package layout (Arrangement,
// Arrangements, Spacing = Arrangement; ColumnKt/ColumnPolicies, RowKt/BoxLayoutKt = column/row measure
// policies; BoxKt = Box and its measure policy); each hands on to the l1 adapters.
package layout

import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Arrangement.spacedBy results. */
interface SpacedArrangement : l1.e_2

/** Arrangement.Horizontal values. */
interface RowArrangement

object Arrangement {
    @JvmField val Start: l1.b_2 = l1.j_2.a
    @JvmStatic fun spacedBy(space: Float): l1.g_2 = l1.j_2.g(space)
}

object Arrangements {
    @JvmField val Start: l1.b_2 = l1.j_2.a
    @JvmField val Top: l1.d_2 = l1.j_2.c
    @JvmStatic fun spacedBy(space: Float): l1.g_2 = l1.j_2.g(space)
}

object Spacing {
    @JvmField val start: l1.b_2 = l1.j_2.a
    @JvmStatic fun spaced(space: Float): l1.g_2 = l1.j_2.g(space)
}

object ColumnKt {
    @JvmStatic fun columnMeasurePolicy(arrangement: RealArrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): l1.w_2 =
        l1.u_2.a(arrangement, alignment, composer, changed)
}

object ColumnPolicies {
    @JvmStatic fun measurePolicy(arrangement: RealArrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): l1.w_2 =
        l1.u_2.a(arrangement, alignment, composer, changed)
}

object RowKt {
    @JvmStatic fun rowMeasurePolicy(arrangement: RealArrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): l1.w0_2 =
        l1.v0_2.a(arrangement, alignment, composer, changed)
}

object BoxLayoutKt {
    @JvmStatic fun measurePolicy(arrangement: RealArrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): l1.w0_2 =
        l1.v0_2.a(arrangement, alignment, composer, changed)
}

object BoxKt {
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): m3.f0_2 = l1.p_2.e(alignment, propagateMinConstraints)
    @JvmStatic fun Box(modifier: Modifier?, composer: Composer, changed: Int) = l1.p_2.a(modifier, composer, changed)
}
