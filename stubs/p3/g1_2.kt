// Adapter: androidx.compose.ui.platform.CompositionLocalsKt (f = LocalDensity, read as the Density adapter j4.b_2);
// platform.Locals names the same local.
package p3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalDensity

object g1_2 {
    /** LocalDensity as the app's code reads it: the current density in its adapter. */
    @JvmField val f: ProvidableCompositionLocal<j4.b_2> =
        compositionLocalWithComputedDefaultOf { j4.b_2(LocalDensity.currentValue) }
}
