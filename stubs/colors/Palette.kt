// Adapter: androidx.compose.ui.graphics.Color.Companion colours under the name colors.Palette (packed as x2.t_2 longs):
// scrimBase = Color.Black, iconTint = Color.White.
package colors

object Palette {
    @JvmStatic fun scrimBase(): Long = x2.t_2.b
    @JvmStatic fun iconTint(): Long = x2.t_2.c
}
