// Adapter: androidx.compose.ui.unit.Constraints (a value class: a packed long to the app's Java code); an instance is
// the boxed value (units.Constraints is its supertype), d = hasBoundedWidth, h = maxWidth.
package j4

import androidx.compose.ui.unit.Constraints

class a_2(@JvmField val a_3: Long) : units.Constraints(a_3) {

    companion object {
        /** The boxed form of a real Constraints value (its packed long, read through the boxed value's unbox-impl). */
        @JvmStatic fun of(c: Constraints): a_2 = a_2((c as Any).javaClass.getMethod("unbox-impl").invoke(c) as Long)
        /** Constraints.hasBoundedWidth */
        @JvmStatic fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth
        /** Constraints.maxWidth */
        @JvmStatic fun h(constraints: Long): Int = Constraints(constraints).maxWidth
    }
}
