// Adapter helper: the path-node adapters (c3.o_2 MoveTo, c3.n_2 LineTo, c3.w_2 RelativeMoveTo, c3.u_2
// RelativeHorizontalTo, c3.a0_2 RelativeVerticalTo, c3.s_2 RelativeArcTo, c3.k_2 Close) hand their real PathNode on.
package c3

import androidx.compose.ui.graphics.vector.PathNode

interface PathNodeValue {
    val real: PathNode
}
