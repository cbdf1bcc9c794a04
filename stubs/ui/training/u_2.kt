// Adapter: androidx.compose.animation.core.CubicBezierEasing(a, b, c, d) under its renamed name.
package ui.training

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

class u_2(a: Float, b: Float, c: Float, d: Float) : Easing {
    @JvmField val real = CubicBezierEasing(a, b, c, d)
    override fun transform(fraction: Float): Float = real.transform(fraction)
    override fun equals(other: Any?) = other is u_2 && other.real == real
    override fun hashCode() = real.hashCode()
}
