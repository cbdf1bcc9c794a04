// Adapter: androidx.compose.ui.unit.IntRect (a = left, b = top, c = right, d = bottom; a() = height).
package j4

import androidx.compose.ui.unit.IntRect

class i_2(@JvmField val real: IntRect) {
    @JvmField val a: Int = real.left
    @JvmField val b: Int = real.top
    @JvmField val c: Int = real.right
    @JvmField val d: Int = real.bottom

    /** height */
    fun a(): Int = real.height

    override fun equals(other: Any?): Boolean = other is i_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
