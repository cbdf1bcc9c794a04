// Adapter: androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo.
package c3

import androidx.compose.ui.graphics.vector.PathNode

class a0_2(dy: Float) : PathNodeValue {
    override val real: PathNode = PathNode.RelativeVerticalTo(dy)
}
