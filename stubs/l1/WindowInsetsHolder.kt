// Adapter: androidx.compose.foundation.layout.WindowInsetsHolder under its renamed names: e1_2 is the
// holder (e = navigationBars, f = statusBars, static v = the holders by view), a_2 is AndroidWindowInsets
// (a real WindowInsets; e() = its current insets in pixels, fields a left, b top, c right, d bottom).
// l1.b_2.e(composer) is WindowInsetsHolder.current.
package l1

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.util.WeakHashMap

class a_2(@JvmField val real: WindowInsets, private val density: Density) : WindowInsets by real {
    /** Pixel insets: a left, b top, c right, d bottom. */
    class Px(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)

    fun e(): Px = Px(real.getLeft(density, LayoutDirection.Ltr), real.getTop(density),
        real.getRight(density, LayoutDirection.Ltr), real.getBottom(density))

    override fun equals(other: Any?) = other is a_2 && other.real == real
    override fun hashCode() = real.hashCode()
}

class e1_2(@JvmField val e: a_2, @JvmField val f: a_2) {
    companion object {
        @JvmField val v: WeakHashMap<android.view.View, e1_2> = WeakHashMap()

        /** WindowInsetsHolder.current: the holder of the view in composition (one per view). */
        @Composable @JvmStatic
        fun current(): e1_2 {
            val view = LocalView.current
            val density = LocalDensity.current
            val nav = WindowInsets.navigationBars
            val status = WindowInsets.statusBars
            return remember(view, density, nav, status) {
                e1_2(a_2(nav, density), a_2(status, density)).also { synchronized(v) { v[view] = it } }
            }
        }
    }
}
