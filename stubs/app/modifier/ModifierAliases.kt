// Adapter names: androidx.compose.ui.Modifier, Modifier.Companion, Alignment, Alignment.Companion and ComposedModifierKt
// under the names package `app.modifier` uses (adapters in package q2).
package app.modifier

import androidx.compose.runtime.Composer

interface Modifier : androidx.compose.ui.Modifier
interface ModifierCompanion : androidx.compose.ui.Modifier {
    companion object {
        @JvmField val INSTANCE: q2.n_2 = q2.n_2.a
    }
}
interface AlignmentValue : androidx.compose.ui.Alignment

object Alignments {
    @JvmField val centerStart: q2.i_2 = q2.b_2.V
}

object ModifierFactory {
    @JvmStatic fun compose(composer: Composer, modifier: androidx.compose.ui.Modifier): q2.q_2 = q2.a_2.c(composer, modifier)
}
