// Adapter: androidx.compose.ui.Modifier under its renamed names (q2.q_2; ui.Modifier, ui.UiModifier,
// modifier.UiModifier, app.ui.Modifier, app.modifier.Modifier, modifiers.UiModifier are its supertypes).
// Wraps a real Modifier and hands every Modifier member on to it, so it goes into real Compose as is.
package q2

import androidx.compose.ui.Modifier

open class q_2(@JvmField val real: Modifier) : Modifier, ui.Modifier, ui.UiModifier, modifier.UiModifier,
    app.ui.Modifier, app.modifier.Modifier, modifiers.UiModifier {

    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = real.foldIn(initial, operation)
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = real.foldOut(initial, operation)
    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = real.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = real.all(predicate)
    override fun then(other: Modifier): Modifier = of(real.then(unwrap(other)))

    /** then(other) */
    fun e(other: Modifier): q_2 = of(real.then(unwrap(other)))

    override fun equals(other: Any?): Boolean = other is q_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()

    companion object {
        /** The adapter for a real modifier (the same object when it is one already). */
        @JvmStatic
        fun of(m: Modifier): q_2 = when {
            m is q_2 -> m
            m === Modifier -> n_2.a
            else -> q_2(m)
        }

        /** The real modifier behind an adapter. */
        @JvmStatic
        fun unwrap(m: Modifier): Modifier = if (m is q_2) m.real else m
    }
}
