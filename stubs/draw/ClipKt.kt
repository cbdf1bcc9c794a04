// Adapter name: androidx.compose.ui.draw.ClipKt (clip) under the name package `draw` uses.
package draw

import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object ClipKt {
    @JvmStatic
    fun clip(modifier: androidx.compose.ui.Modifier, shape: Shape): q2.q_2 =
        q2.q_2.of(q2.q_2.unwrap(modifier).clip(shape))
}
