package app.ui3

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color

/**
 * The draw block of one blurred layer: draws the layer's content, then keeps it at the given alpha (a
 * DstIn fill over the offscreen layer that blurLayer sets up), so the stacked layers show through.
 */
class AlphaDraw(private val alpha: Float) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val draw = (scope as o3.f0_2).content
        draw.drawContent()
        draw.drawRect(Color.Black.copy(alpha = alpha), blendMode = BlendMode.DstIn)
        return Unit
    }
}
