// Adapter helper: conversions shared by the foundation/material3 adapters (renamed values in, real
// Compose values out): modifiers, Dp/Color/TextUnit carried as float/long, composers and lambdas.
package l1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object Glue {
    /** The real modifier behind a renamed one (the empty Modifier for null). */
    @JvmStatic fun mod(m: Modifier?): Modifier = if (m == null) Modifier else q2.q_2.unwrap(m)

    /** A real modifier handed back to the app's code under its renamed name. */
    @JvmStatic fun out(m: Modifier): q2.q_2 = q2.q_2.of(m)

    @JvmStatic fun dp(v: Float): Dp = Dp(v)

    @JvmStatic fun color(v: Long): Color = Color(v.toULong())

    /** A TextUnit from its packed form (unit type in the high word, the float bits in the low word). */
    @JvmStatic fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xffffffffL).toInt())
        return when (packed ushr 32) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** The real composer behind the app's composer adapter. */
    @JvmStatic fun composer(c: Any?): Composer = e2.s_2.unwrap(c)

    /** The app's composer adapter around a real composer. */
    @JvmStatic fun wrap(c: Composer): Any = e2.s_2.wrap(c)

    /** A real value behind a renamed adapter that keeps it in a field `real` (or the value itself). */
    @JvmStatic fun <T> real(v: Any?): T? {
        if (v == null) return null
        val f = try { v.javaClass.getField("real") } catch (e: NoSuchFieldException) { null }
        @Suppress("UNCHECKED_CAST")
        return (if (f != null) f.get(v) else v) as T
    }

    /** The app's composable lambda (composer, changed) as real content; it gets the app's composer adapter. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun content(f: Any?): (@Composable () -> Unit)? {
        if (f == null) return null
        val fn = f as Function2<Any?, Any?, Any?>
        val wrapped: (Composer, Int) -> Unit = { c, changed -> fn.invoke(wrap(c), changed) }
        return wrapped as @Composable () -> Unit
    }

    /** The app's composable lambda (scope, composer, changed) as real scoped content. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <S> scoped(f: Any?, scope: (S) -> Any?): (@Composable S.() -> Unit)? {
        if (f == null) return null
        val fn = f as Function3<Any?, Any?, Any?, Any?>
        val wrapped: (S, Composer, Int) -> Unit = { s, c, changed -> fn.invoke(scope(s), wrap(c), changed) }
        return wrapped as @Composable S.() -> Unit
    }
}
