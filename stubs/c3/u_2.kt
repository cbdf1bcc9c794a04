// Adapter: androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo.
package c3

import androidx.compose.ui.graphics.vector.PathNode

class u_2(dx: Float) : PathNodeValue {
    override val real: PathNode = PathNode.RelativeHorizontalTo(dx)
}
