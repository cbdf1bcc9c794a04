// Adapter: androidx.compose.ui.semantics.SemanticsModifierKt (a = semantics(mergeDescendants, properties)); the
// properties block gets the receiver in its adapter v3.i_2.
package v3

import androidx.compose.ui.semantics.semantics

object k_2 {
    @JvmStatic
    fun a(modifier: androidx.compose.ui.Modifier, mergeDescendants: Boolean, properties: Function1<Any?, Any?>): q2.q_2 =
        q2.q_2.of(q2.q_2.unwrap(modifier).semantics(mergeDescendants) { properties.invoke(i_2(this)) })
}
