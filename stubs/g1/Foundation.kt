// Adapter: foundation types under renamed names of package g1: x0_2 = MutatePriority (its values),
// k1_2 = ScrollState (the real state it hands on).
package g1

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.ScrollState

object x0_2 {
    @JvmField val UserInput: MutatePriority = MutatePriority.UserInput
}

class k1_2(@JvmField val real: ScrollState) {
    /** The scroll position (value) as the tree's int state (a.i()). */
    @JvmField val a: e2.l1_2 = object : e2.l1_2 { override val intValue: Int get() = real.value }
    override fun equals(other: Any?) = other is k1_2 && other.real == real
    override fun hashCode() = real.hashCode()
}
