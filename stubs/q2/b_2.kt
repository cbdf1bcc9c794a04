// Adapter: androidx.compose.ui.Alignment.Companion constants under their renamed names
// (q2.b_2; ui.Alignments, modifier.Alignments, modifiers.Alignments, app.modifier.Alignments name the same values).
package q2

import androidx.compose.ui.Alignment

/**
 * Each constant is a new wrapper, so `===` against the bare Alignment constant fails, though
 * wrappers of one constant are equal.
 */
object b_2 {
    @JvmField val i: i_2 = i_2(Alignment.TopStart)
    @JvmField val T: i_2 = i_2(Alignment.TopCenter)
    @JvmField val U: i_2 = i_2(Alignment.TopEnd)
    @JvmField val V: i_2 = i_2(Alignment.CenterStart)
    @JvmField val W: i_2 = i_2(Alignment.Center)
    @JvmField val X: i_2 = i_2(Alignment.CenterEnd)
    @JvmField val Y: i_2 = i_2(Alignment.BottomStart)
    @JvmField val Z: i_2 = i_2(Alignment.BottomCenter)
    @JvmField val a0: i_2 = i_2(Alignment.BottomEnd)
    @JvmField val b0: h_2 = h_2(Alignment.Top)
    @JvmField val c0: h_2 = h_2(Alignment.CenterVertically)
    @JvmField val d0: h_2 = h_2(Alignment.Bottom)
    @JvmField val e0: g_2 = g_2(Alignment.Start)
    @JvmField val f0: g_2 = g_2(Alignment.CenterHorizontally)
    @JvmField val g0: g_2 = g_2(Alignment.End)
}
