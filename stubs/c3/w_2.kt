// Adapter: androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo.
package c3

import androidx.compose.ui.graphics.vector.PathNode

class w_2(dx: Float, dy: Float) : PathNodeValue {
    override val real: PathNode = PathNode.RelativeMoveTo(dx, dy)
}
