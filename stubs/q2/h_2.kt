// Adapter: androidx.compose.ui.Alignment.Vertical (BiasAlignment.Vertical) under its renamed names
// (q2.h_2; ui.VerticalAlignment, modifier.VerticalAlignment are its supertypes).
package q2

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

class h_2(@JvmField val real: Alignment.Vertical) : Alignment.Vertical, ui.VerticalAlignment,
    modifier.VerticalAlignment {
    /** bias (BiasAlignment.Vertical) */
    @JvmField val a: Float = (real as? BiasAlignment.Vertical)?.bias ?: 0f

    override fun align(size: Int, space: Int): Int = real.align(size, space)
    /** align(size, space) */
    fun a(size: Int, space: Int): Int = real.align(size, space)
    override fun equals(other: Any?): Boolean = other is h_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
