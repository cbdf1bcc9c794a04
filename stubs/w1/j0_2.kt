// Adapter: androidx.compose.foundation.text.selection.TextSelectionColors under its renamed name
// (handle colour, background colour as packed longs).
package w1

import androidx.compose.foundation.text.selection.TextSelectionColors
import l1.Glue

class j0_2(@JvmField val real: TextSelectionColors) {
    constructor(handleColor: Long, backgroundColor: Long) : this(TextSelectionColors(Glue.color(handleColor), Glue.color(backgroundColor)))

    override fun equals(other: Any?) = other is j0_2 && other.real == real
    override fun hashCode() = real.hashCode()
}
