// Adapter: androidx.compose.ui.graphics.vector.PathNode.Close (c is the instance).
package c3

import androidx.compose.ui.graphics.vector.PathNode

class k_2 private constructor() : PathNodeValue {
    override val real: PathNode = PathNode.Close

    companion object {
        @JvmField val c: k_2 = k_2()
    }
}
