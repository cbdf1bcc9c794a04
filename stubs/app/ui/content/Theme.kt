// Adapter: material3 Typography/ColorScheme under their renamed names (see b2.k6_2, b2.p0_2), and the
// theme CompositionLocals (LocalTypography l6_2.a, LocalColorScheme r0_2.a): the real locals, read as
// these adapters and given real values.
package app.ui.content

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

class k6_2(real: Typography) : b2.k6_2(real)

class p0_2(real: ColorScheme) : b2.p0_2(real)

/** A real theme local whose values the app's code sees as adapters. */
class ThemeLocal(real: ProvidableCompositionLocal<*>, private val toApp: (Any?) -> Any?) : app.capture.c3_2(real) {
    override fun fromReal(value: Any?): Any? = toApp(value)
    override fun a(value: Any?): z7.m_2 = super.a(l1.Glue.real<Any>(value))
}

object ThemeLocals {
    @JvmStatic fun typography(real: ProvidableCompositionLocal<*>) = ThemeLocal(real) { k6_2(it as Typography) }
    @JvmStatic fun colorScheme(real: ProvidableCompositionLocal<*>) = ThemeLocal(real) { p0_2(it as ColorScheme) }
}
