// Adapter: androidx.compose.ui.text.font.FontFamily (font.FontFamily and text.FontFamilyRef are its supertypes).
package c4

import androidx.compose.ui.text.font.FontFamily

class m_2(@JvmField val real: FontFamily) : font.FontFamily, text.FontFamilyRef {
    override fun equals(other: Any?): Boolean = other is m_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()

    companion object {
        /** The real FontFamily behind an adapter (or the argument itself). */
        @JvmStatic
        fun unwrap(value: Any?): FontFamily? = if (value is m_2) value.real else value as FontFamily?
    }
}
