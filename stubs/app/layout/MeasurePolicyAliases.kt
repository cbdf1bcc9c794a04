// Adapter names: androidx.compose.ui.layout.MeasurePolicy (adapter m3.f0_2) and ClipKt.clipToBounds under the names
// package `app.layout` uses.
package app.layout

interface LayoutPolicy : androidx.compose.ui.layout.MeasurePolicy

/** androidx.compose.ui.draw.ClipKt (clipToBounds) under the name this package uses. */
object ClipModifiers {
    @JvmStatic
    fun clip(modifier: androidx.compose.ui.Modifier): q2.q_2 = clip.ClipModifiers.clip(modifier)
}
