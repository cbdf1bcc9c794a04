// Adapter: androidx.compose.ui.graphics.painter.Painter.
package b3

import androidx.compose.ui.graphics.painter.Painter

class b_2(@JvmField val real: Painter) {
    override fun equals(other: Any?): Boolean = other is b_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
