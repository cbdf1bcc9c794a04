// Adapter: foundation-layout statics under the invented names of package app.layout (Arrangements =
// Arrangement, ColumnLayout = column measure policy).
package app.layout

import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

object Arrangements {
    @JvmStatic fun spacedBy(space: Float): l1.g_2 = l1.j_2.g(space)
}

object ColumnLayout {
    @JvmStatic fun measurePolicy(arrangement: RealArrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): l1.w_2 =
        l1.u_2.a(arrangement, alignment, composer, changed)

    /** A column's horizontal alignment given as a 2D alignment (app.modifier.AlignmentValue): its horizontal bias. */
    @JvmStatic fun measurePolicy(arrangement: RealArrangement.Vertical, alignment: app.modifier.AlignmentValue, composer: Composer, changed: Int): l1.w_2 {
        val real = (alignment as? q2.i_2)?.real ?: alignment
        val horizontal = if (real is BiasAlignment) BiasAlignment.Horizontal(real.horizontalBias) else Alignment.Start
        return measurePolicy(arrangement, horizontal, composer, changed)
    }
}
