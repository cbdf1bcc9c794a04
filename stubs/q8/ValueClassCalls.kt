// Adapter helper: the calls of q8.r_2 whose real API takes value classes (Dp, Color), made from Kotlin.
package q8

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object ValueClassCalls {
    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Float, shape: Shape, clip: Boolean, ambientColor: Long, spotColor: Long): Modifier =
        modifier.shadow(Dp(elevation), shape, clip, x2.t_2.color(ambientColor), x2.t_2.color(spotColor))
}
