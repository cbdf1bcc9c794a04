// Adapter: androidx.compose.ui.text.TextStyle (text.TextStyle and ui.text.TextStyle are its supertypes).
package x3

import androidx.compose.ui.text.TextStyle

class g0_2(@JvmField val real: TextStyle) : text.TextStyle, ui.text.TextStyle {
    override fun equals(other: Any?): Boolean = other is g0_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()

    companion object {
        /** The real TextStyle behind an adapter (or the argument itself). */
        @JvmStatic
        fun unwrap(value: Any?): TextStyle? = if (value is g0_2) value.real else value as TextStyle?
    }
}
