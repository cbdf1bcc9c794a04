// Adapter: foundation-layout's WindowInsetsHolder under its renamed name e1_2 (v = its per-view map,
// e = navigationBars, f = statusBars), each inset an AndroidWindowInsets (a_2; e() = its current
// insets as left a, top b, right c, bottom d in px). b_2.e(composer) is WindowInsetsHolder.current.
package l1

import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.util.WeakHashMap

class a_2(@JvmField val real: WindowInsets, private val density: Density, private val direction: LayoutDirection) :
    WindowInsets by real {
    fun e(): Insets = Insets(
        real.getLeft(density, direction), real.getTop(density), real.getRight(density, direction), real.getBottom(density),
    )

    class Insets(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
}

class e1_2(@JvmField val e: a_2, @JvmField val f: a_2) {
    companion object {
        @JvmField val v: WeakHashMap<View, e1_2> = WeakHashMap()
    }
}

/** The current holder (read in composition; the real insets follow the view's insets). */
@Composable
fun currentInsets(): e1_2 {
    val density = LocalDensity.current
    val direction = LocalLayoutDirection.current
    return e1_2(a_2(WindowInsets.navigationBars, density, direction), a_2(WindowInsets.statusBars, density, direction))
}
