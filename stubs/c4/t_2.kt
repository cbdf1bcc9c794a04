// Adapter: androidx.compose.ui.text.font.FontWeight with its companion constants (W Normal, X Medium, Y SemiBold,
// Z Bold); text.Weight, typography.TextWeight, app.text.TextWeight are its supertypes, font.FontWeights names constants.
package c4

import androidx.compose.ui.text.font.FontWeight

class t_2(@JvmField val real: FontWeight) : text.Weight, typography.TextWeight, app.text.TextWeight {
    override fun equals(other: Any?): Boolean = other is t_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()

    companion object {
        @JvmField val W: t_2 = t_2(FontWeight.Normal)
        @JvmField val X: t_2 = t_2(FontWeight.Medium)
        @JvmField val Y: t_2 = t_2(FontWeight.SemiBold)
        @JvmField val Z: t_2 = t_2(FontWeight.Bold)

        /** The real FontWeight behind an adapter (or the argument itself). */
        @JvmStatic
        fun unwrap(value: Any?): FontWeight? = if (value is t_2) value.real else value as FontWeight?
    }
}
