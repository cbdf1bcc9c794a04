// Adapter: androidx.compose.foundation.layout.PaddingValues under its renamed names (q0_2 the type, also
// layout.PaddingValues; r0_2 a real PaddingValues under it) and WindowInsets of zero (d0_2).
package l1

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets

interface q0_2 : PaddingValues, layout.PaddingValues

open class r0_2(@JvmField val real: PaddingValues) : PaddingValues by real, q0_2 {
    override fun equals(other: Any?) = other is r0_2 && other.real == real
    override fun hashCode() = real.hashCode()
}

/** WindowInsets(0, 0, 0, 0): no inset on any side. */
class d0_2 : WindowInsets by WindowInsets(0, 0, 0, 0)

/** The padding values' sides as Dp values (float), for the Java-shaped adapters. */
object PaddingBridge {
    @JvmStatic fun bottom(values: PaddingValues): Float = values.calculateBottomPadding().value
}
