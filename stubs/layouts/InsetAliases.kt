// Adapter: foundation-layout window insets and padding values under the names package `layouts` uses:
// InsetModifiers.insetPadding = Modifier.statusBarsPadding, InsetsLookup.current(..).topInsets = WindowInsets.statusBars
// (SystemInsets), InsetPadding = WindowInsets.asPaddingValues(density), InsetsRegistry.byView = WindowInsetsHolder's
// view map; InsetValues/PaddingSet = PaddingValues (app.layout.PaddingValues and l1.r0_2 implement them);
// RemainingSpace.modifier = Modifier.weight(1f) in a Column.
package layouts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import java.util.WeakHashMap

/** The Scaffold content's padding; bottom() is calculateBottomPadding() as a Dp value. */
interface InsetValues : PaddingValues {
    fun bottom(): Float
}

/** PaddingValues(start, top, end, bottom) results. */
interface PaddingSet : PaddingValues

class SystemInsets(@JvmField val real: WindowInsets) : WindowInsets by real

class InsetsHolder(@JvmField val topInsets: SystemInsets)

object InsetsComposables {
    @Composable @JvmStatic
    fun current(): InsetsHolder = InsetsHolder(SystemInsets(WindowInsets.statusBars))
}

class InsetPadding(private val insets: WindowInsets, private val density: screen.ScreenDensity) {
    /** asPaddingValues(density).calculateTopPadding() */
    fun topPadding(): Float = insets.asPaddingValues(density as Density).calculateTopPadding().value
}

object InsetModifiers {
    @JvmStatic fun insetPadding(modifier: Modifier): q2.q_2 = l1.Glue.out(l1.Glue.mod(modifier).statusBarsPadding())
}

object InsetsRegistry {
    @JvmField val byView: WeakHashMap<Any, Any> = WeakHashMap()
}

object RemainingSpace {
    @JvmStatic fun modifier(): q2.q_2 = l1.x_2.a()
}
