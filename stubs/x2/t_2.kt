// Adapter: androidx.compose.ui.graphics.Color (a value class: a packed long to the app's Java code).
// An instance is the boxed Color (graphics.ColorValue is its superclass); the companion holds Color.copy(alpha)
// and the colour constants.
package x2

import androidx.compose.ui.graphics.Color

class t_2(a: Long) : graphics.ColorValue(a) {

    companion object {
        @JvmField val b: Long = packed(Color.Black)
        @JvmField val c: Long = packed(Color.White)
        @JvmField val f: Long = packed(Color.Transparent)
        @JvmField val g: Long = packed(Color.Unspecified)

        /** Color.copy(alpha = alpha) */
        @JvmStatic
        fun c(color: Long, alpha: Float): Long = packed(color(color).copy(alpha = alpha))

        @JvmStatic
        fun color(packed: Long): Color = Color(packed.toULong())

        @JvmStatic
        fun packed(color: Color): Long = color.value.toLong()

        /** A real Color from the app's boxed colour (t_2) or from a real one. */
        @JvmStatic
        fun unbox(value: Any?): Color = if (value is graphics.ColorValue) value.toColor() else value as Color
    }
}
