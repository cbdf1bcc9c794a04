// Adapter helper: the brush adapters (x2.r0_2 SolidColor, x2.c0_2 LinearGradient) hand their real Brush on.
package x2

import androidx.compose.ui.graphics.Brush

interface BrushValue {
    val brush: Brush

    companion object {
        /** The real Brush behind an adapter (or the argument itself). */
        @JvmStatic
        fun unwrap(value: Any?): Brush? = if (value is BrushValue) value.brush else value as Brush?
    }
}
