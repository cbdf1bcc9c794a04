// Adapter: androidx.compose.ui.graphics.GraphicsLayerScope (ReusableGraphicsLayerScope): i = scaleX, k = scaleY,
// b = alpha setters.
package x2

import androidx.compose.ui.graphics.GraphicsLayerScope

class m0_2(@JvmField val real: GraphicsLayerScope) : graphics.LayerScope {
    override fun setScaleX(value: Float) { real.scaleX = value }
    /** scaleX = value */
    fun i(value: Float) { real.scaleX = value }
    /** scaleY = value */
    fun k(value: Float) { real.scaleY = value }
    /** alpha = value */
    fun b(value: Float) { real.alpha = value }
}
