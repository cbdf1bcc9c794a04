// Adapter name: androidx.compose.ui.graphics.Color statics under the name package `colors` uses (adapter x2.t_2).
package colors

object ColorValue {
    /** The stability flags the Compose compiler gives Color (stable: 0). */
    @JvmField val FLAGS: Int = 0
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = x2.t_2.c(color, alpha)
}
