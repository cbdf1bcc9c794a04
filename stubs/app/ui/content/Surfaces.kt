// Adapter: material3 Surface as the app's renamed static app.ui.content.t5_2.a calls it (see Material3 for the
// mask: bit n = the n-th parameter of the real Surface takes its default).
package app.ui.content

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import l1.Glue

object Surfaces {
    private fun bit(mask: Int, n: Int) = mask and (1 shl n) != 0

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content); the border is left out. */
    @Composable @JvmStatic
    fun surface(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
                shadowElevation: Float, content: Any, mask: Int) {
        val c = if (bit(mask, 2)) MaterialTheme.colorScheme.surface else Glue.color(color)
        Surface(
            if (bit(mask, 0)) Modifier else Glue.mod(modifier),
            if (bit(mask, 1) || shape == null) RectangleShape else shape,
            c,
            if (bit(mask, 3)) contentColorFor(c) else Glue.color(contentColor),
            if (bit(mask, 4)) Dp(0f) else Dp(tonalElevation),
            if (bit(mask, 5)) Dp(0f) else Dp(shadowElevation),
            null,
            Glue.content(content)!!,
        )
    }
}
