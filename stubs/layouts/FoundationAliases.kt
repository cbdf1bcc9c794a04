// Adapter: foundation-layout statics and types under the invented names of package layouts
// (Arrangements/Spacings = Arrangement; ColumnPolicies/Rows = column/row measure policies; Boxes = Box).
package layouts

import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Arrangement.spacedBy results. */
interface Spacing : RealArrangement.HorizontalOrVertical

/** Arrangement.Vertical values. */
interface VerticalSpacing : RealArrangement.Vertical

object Arrangements {
    @JvmField val start: l1.b_2 = l1.j_2.a
}

object Spacings {
    @JvmField val top: l1.d_2 = l1.j_2.c
    @JvmStatic fun spacedBy(space: Float): l1.g_2 = l1.j_2.g(space)
}

object ColumnPolicies {
    @JvmStatic fun column(arrangement: RealArrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): l1.w_2 =
        l1.u_2.a(arrangement, alignment, composer, changed)
}

object Rows {
    @JvmStatic fun rowPolicy(arrangement: RealArrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): l1.w0_2 =
        l1.v0_2.a(arrangement, alignment, composer, changed)
}

object Boxes {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): m3.f0_2 = l1.p_2.e(alignment, propagateMinConstraints)
    /**
     * Builds the policy the same way measurePolicy does; unlike rememberBoxMeasurePolicy it takes
     * no composer, so it remembers nothing itself.
     */
    @JvmStatic fun rememberPolicy(alignment: Alignment, propagateMinConstraints: Boolean): m3.f0_2 = l1.p_2.e(alignment, propagateMinConstraints)
    @JvmStatic fun box(modifier: Modifier?, composer: Composer, changed: Int) = l1.p_2.a(modifier, composer, changed)
    @JvmStatic fun emptyBox(modifier: Modifier?, composer: Composer, changed: Int) = l1.p_2.a(modifier, composer, changed)
}
