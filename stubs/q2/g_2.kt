// Adapter: androidx.compose.ui.Alignment.Horizontal (BiasAlignment.Horizontal) under its renamed names
// (q2.g_2; ui.HorizontalAlignment, modifiers.HorizontalAlignment are its supertypes).
package q2

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.LayoutDirection

class g_2(@JvmField val real: Alignment.Horizontal) : Alignment.Horizontal, ui.HorizontalAlignment,
    modifiers.HorizontalAlignment {
    /** bias (BiasAlignment.Horizontal) */
    @JvmField val a: Float = (real as? BiasAlignment.Horizontal)?.bias ?: 0f

    override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int =
        real.align(size, space, layoutDirection)
    /** align(size, space, layoutDirection) */
    fun a(size: Int, space: Int, layoutDirection: LayoutDirection): Int = real.align(size, space, layoutDirection)
    /** align(size, space, layoutDirection) with the layout direction in its adapter */
    fun a(size: Int, space: Int, layoutDirection: j4.k_2): Int = real.align(size, space, layoutDirection.real)
    override fun equals(other: Any?): Boolean = other is g_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
