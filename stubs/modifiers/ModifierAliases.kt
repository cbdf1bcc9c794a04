// Adapter names: androidx.compose.ui.Modifier, Modifier.Companion, Alignment, Alignment.Horizontal, Alignment.Companion
// and ComposedModifierKt under the names package `modifiers` uses; the adapters are in package q2.
package modifiers

import androidx.compose.runtime.Composer

interface UiModifier : androidx.compose.ui.Modifier
interface ModifierRoot : androidx.compose.ui.Modifier {
    companion object {
        @JvmField val INSTANCE: q2.n_2 = q2.n_2.a
    }
}
interface BoxAlignment : androidx.compose.ui.Alignment
interface HorizontalAlignment : androidx.compose.ui.Alignment.Horizontal

object Alignments {
    @JvmField val iconBoxAlignment: q2.i_2 = q2.b_2.W
    @JvmField val defaultBoxAlignment: q2.i_2 = q2.b_2.i
    @JvmField val sectionRailAlignment: q2.i_2 = q2.b_2.X
    @JvmField val backButtonAlignment: q2.i_2 = q2.b_2.i
    @JvmField val counterAlignment: q2.i_2 = q2.b_2.U
    @JvmField val columnAlignment: q2.g_2 = q2.b_2.e0
}

object Materializer {
    @JvmStatic fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): q2.q_2 = q2.a_2.c(composer, modifier)
}
