// Adapter: material3 Typography (k6_2) and ColorScheme (p0_2) as the app's code reads them: the real
// theme value with its members as fields (Typography: d headlineLarge, e headlineMedium, h titleMedium,
// i titleSmall, j bodyLarge, k bodyMedium, l bodySmall; ColorScheme: a primary, n background,
// r surfaceVariant, s onSurfaceVariant, w error, S the cached outlined text field colours; its named
// fields come from app.ui.content.AppTypography).
// app.ui.content.k6_2/p0_2 extend them.
package b2

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

open class k6_2(@JvmField val real: Typography) {
    @JvmField val d: x3.g0_2 = x3.g0_2(real.headlineLarge)
    @JvmField val e: x3.g0_2 = x3.g0_2(real.headlineMedium)
    @JvmField val h: x3.g0_2 = x3.g0_2(real.titleMedium)
    @JvmField val i: x3.g0_2 = x3.g0_2(real.titleSmall)
    @JvmField val j: x3.g0_2 = x3.g0_2(real.bodyLarge)
    @JvmField val k: x3.g0_2 = x3.g0_2(real.bodyMedium)
    @JvmField val l: x3.g0_2 = x3.g0_2(real.bodySmall)

    override fun equals(other: Any?) = other is k6_2 && other.real == real
    override fun hashCode() = real.hashCode()
}

open class p0_2(real: ColorScheme) : app.ui.content.AppTypography(real) {
    @JvmField val a: Long = real.primary.value.toLong()
    @JvmField val n: Long = real.background.value.toLong()
    @JvmField val r: Long = real.surfaceVariant.value.toLong()
    @JvmField val s: Long = real.onSurfaceVariant.value.toLong()
    @JvmField val w: Long = real.error.value.toLong()

    /** The default outlined text field colours, built once by their first reader (TextStyleLambda). */
    @JvmField var S: app.ui.content.x5_2? = null

    override fun equals(other: Any?) = other is p0_2 && other.real == real
    override fun hashCode() = real.hashCode()
}
