// Adapter names: androidx.compose.ui.Modifier, Modifier.Companion, Alignment.Vertical/Horizontal, Alignment.Companion
// and ComposedModifierKt under the names package `ui` uses; the adapters are q2.q_2, q2.n_2, q2.h_2, q2.g_2, q2.b_2, q2.a_2.
package ui

import androidx.compose.runtime.Composer

interface Modifier : androidx.compose.ui.Modifier
interface UiModifier : androidx.compose.ui.Modifier
interface ModifierCompanion : androidx.compose.ui.Modifier {
    companion object {
        @JvmField val INSTANCE: q2.n_2 = q2.n_2.a
    }
}
interface VerticalAlignment : androidx.compose.ui.Alignment.Vertical
interface HorizontalAlignment : androidx.compose.ui.Alignment.Horizontal

object Alignments {
    @JvmField val TopStart: q2.i_2 = q2.b_2.i
    @JvmField val Center: q2.i_2 = q2.b_2.W
    @JvmField val CenterVertically: q2.h_2 = q2.b_2.c0
    @JvmField val centerVertically: q2.h_2 = q2.b_2.c0
    @JvmField val RowAlignment: q2.h_2 = q2.b_2.c0
    @JvmField val Top: q2.h_2 = q2.b_2.b0
    @JvmField val Bottom: q2.h_2 = q2.b_2.d0
    @JvmField val Start: q2.g_2 = q2.b_2.e0
    @JvmField val columnStart: q2.g_2 = q2.b_2.e0
    @JvmField val ColumnAlignment: q2.g_2 = q2.b_2.e0
    @JvmField val CenterHorizontally: q2.g_2 = q2.b_2.f0
    /** Where the capture guide's picture labels sit: by the stand at the lower left (OVERHEAD), beside the height
     *  marker (HEIGHT), at the three-point line along the bottom of the frame (FRAMING). */
    @JvmField val OverheadAlignment: q2.i_2 = q2.b_2.Y
    @JvmField val HeightAlignment: q2.i_2 = q2.b_2.X
    @JvmField val FramingAlignment: q2.i_2 = q2.b_2.Z
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): q2.q_2 = q2.a_2.c(composer, modifier)
}
object ModifierComposer {
    @JvmStatic fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): q2.q_2 = q2.a_2.c(composer, modifier)
}
object ComposedModifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): q2.q_2 = q2.a_2.c(composer, modifier)
}
