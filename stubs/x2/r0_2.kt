// Adapter: androidx.compose.ui.graphics.SolidColor (graphics.SolidBrush is its supertype).
package x2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor

class r0_2(color: Long) : BrushValue, graphics.SolidBrush {
    override val brush: Brush = SolidColor(t_2.color(color))
}
