// Adapter: androidx.compose.ui.Alignment (BiasAlignment) under its renamed names
// (q2.i_2; modifier.BoxAlignment, modifiers.BoxAlignment, app.modifier.AlignmentValue are its supertypes).
package q2

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class i_2(@JvmField val real: Alignment) : Alignment, modifier.BoxAlignment, modifiers.BoxAlignment,
    app.modifier.AlignmentValue {
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset =
        real.align(size, space, layoutDirection)
    /**
     * A bare BiasAlignment never equals a wrapper in either direction, even though their hash
     * codes match.
     */
    override fun equals(other: Any?): Boolean = other is i_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
