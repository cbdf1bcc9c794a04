// Adapter name: androidx.compose.ui.draw.ClipKt (clipToBounds) under the name package `clip` uses.
package clip

import androidx.compose.ui.draw.clipToBounds

object ClipModifiers {
    @JvmStatic
    fun clip(modifier: androidx.compose.ui.Modifier): q2.q_2 = q2.q_2.of(q2.q_2.unwrap(modifier).clipToBounds())
}
