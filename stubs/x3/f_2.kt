// Adapter: androidx.compose.ui.text.AnnotatedString.
package x3

import androidx.compose.ui.text.AnnotatedString

class f_2(@JvmField val real: AnnotatedString) {
    override fun equals(other: Any?): Boolean = other is f_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.text
}
