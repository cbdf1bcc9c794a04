// Adapter names: Density and Constraints helpers under the names package `unit` uses (adapters j4.b_2, j4.a_2).
package unit

interface ScreenDensity {
    fun toDp(px: Int): Float
}

object ConstraintsMath {
    @JvmStatic fun hasBoundedMax(constraints: Long): Boolean = j4.a_2.d(constraints)
    @JvmStatic fun maxValue(constraints: Long): Int = j4.a_2.h(constraints)
}
