// Adapter names: androidx.compose.ui.Modifier, Modifier.Companion, Alignment, Alignment.Vertical, Alignment.Companion
// and ComposedModifierKt under the names package `modifier` uses; the adapters are in package q2.
package modifier

import androidx.compose.runtime.Composer

interface UiModifier : androidx.compose.ui.Modifier
interface EmptyModifier : androidx.compose.ui.Modifier {
    companion object {
        @JvmField val INSTANCE: q2.n_2 = q2.n_2.a
    }
}
interface BoxAlignment : androidx.compose.ui.Alignment
interface VerticalAlignment : androidx.compose.ui.Alignment.Vertical

object Alignments {
    @JvmField val center: q2.i_2 = q2.b_2.W
    @JvmField val topStart: q2.i_2 = q2.b_2.i
    @JvmField val bottom: q2.i_2 = q2.b_2.Z
    @JvmField val centerVertically: q2.h_2 = q2.b_2.c0
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): q2.q_2 = q2.a_2.c(composer, modifier)
}
