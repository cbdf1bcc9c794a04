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
    override fun equals(other: Any?): Boolean = other is g_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
