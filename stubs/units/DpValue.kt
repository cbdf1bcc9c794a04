// Adapter: androidx.compose.ui.unit.Dp boxed under an invented name (value = the dp count).
package units

import androidx.compose.ui.unit.Dp

class DpValue(@JvmField val value: Float) {
    fun toDp(): Dp = Dp(value)
    override fun equals(other: Any?) = other is DpValue && other.value == value
    override fun hashCode() = value.hashCode()
}
