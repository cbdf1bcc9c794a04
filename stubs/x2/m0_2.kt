// Adapter: androidx.compose.ui.graphics.GraphicsLayerScope (ReusableGraphicsLayerScope): i = scaleX, k = scaleY,
// b = alpha setters; the fields written directly (app.graphics.GraphicsLayerScope) are applied by apply().
package x2

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

class m0_2(@JvmField val real: GraphicsLayerScope) : app.graphics.GraphicsLayerScope(), graphics.LayerScope {
    init {
        compositingStrategy = when (real.compositingStrategy) {
            CompositingStrategy.Offscreen -> 1
            CompositingStrategy.ModulateAlpha -> 2
            else -> 0
        }
    }

    override fun setScaleX(value: Float) { real.scaleX = value }
    /** scaleX = value */
    fun i(value: Float) { real.scaleX = value }
    /** scaleY = value */
    fun k(value: Float) { real.scaleY = value }
    /** alpha = value */
    fun b(value: Float) { real.alpha = value }

    /** Hands the directly written fields on to the real scope. */
    fun apply() {
        if (mutatedFields and 0x8000 != 0) {
            real.compositingStrategy = when (compositingStrategy) {
                1 -> CompositingStrategy.Offscreen
                2 -> CompositingStrategy.ModulateAlpha
                else -> CompositingStrategy.Auto
            }
        }
    }
}
