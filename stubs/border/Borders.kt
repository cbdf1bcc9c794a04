// Adapter: androidx.compose.foundation.BorderKt under an invented name (border(width, color, shape)).
package border

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import l1.Glue

object Borders {
    @JvmStatic fun border(m: Modifier?, width: Float, color: Long, shape: Shape): q2.q_2 =
        Glue.out(Glue.mod(m).border(Glue.dp(width), Glue.color(color), shape))
}
