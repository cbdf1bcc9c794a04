// Adapter: androidx.compose.material3.Surface(modifier, shape, color, contentColor, tonalElevation,
// shadowElevation, border, content) under the name material.BrushSurfaceKt.brushSurface (defaults bits 3..6:
// contentColor, tonalElevation, shadowElevation, border).
package material

import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import l1.Glue

object BrushSurfaces {
    private fun bit(mask: Int, n: Int) = mask and (1 shl n) != 0

    @Composable @JvmStatic
    fun surface(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
                shadowElevation: Float, content: Any, mask: Int) {
        val container = Glue.color(color)
        // Border is always null, and color takes no default bit, so Surface's theme surface colour
        // never applies.
        Surface(Glue.mod(modifier), shape ?: androidx.compose.ui.graphics.RectangleShape, container,
            if (bit(mask, 3)) contentColorFor(container) else Glue.color(contentColor),
            if (bit(mask, 4)) Dp(0f) else Dp(tonalElevation),
            if (bit(mask, 5)) Dp(0f) else Dp(shadowElevation),
            null, Glue.content(content)!!)
    }
}
