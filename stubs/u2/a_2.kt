// Adapter: the graphicsLayer block of androidx.compose.ui.draw.blur(radiusX, radiusY, edgeTreatment) under its
// R8 name: radii in dp, the tile mode as its int (0 Clamp, 1 Repeated, 2 Mirror, 3 Decal) and clip. It sets the
// blur render effect, the rectangle edge shape and clip on the real layer scope (held by x2.m0_2).
package u2

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.dp

class a_2(private val radiusX: Float, private val radiusY: Float, private val tileMode: Int, private val clip: Boolean) :
    Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        val layer = (scope as x2.m0_2).real
        val horizontal = with(layer) { radiusX.dp.toPx() }
        val vertical = with(layer) { radiusY.dp.toPx() }
        val mode = when (tileMode) {
            1 -> TileMode.Repeated
            2 -> TileMode.Mirror
            3 -> TileMode.Decal
            else -> TileMode.Clamp
        }
        layer.renderEffect = if (horizontal > 0f && vertical > 0f) BlurEffect(horizontal, vertical, mode) else null
        layer.shape = RectangleShape
        layer.clip = clip
        return Unit
    }
}
