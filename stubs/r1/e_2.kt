// Adapter: androidx.compose.foundation.shape.RoundedCornerShapeKt (a = CircleShape, b = RoundedCornerShape(dp)).
package r1

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object e_2 {
    /**
     * Unlike CircleShape, this is not itself a RoundedCornerShape.
     */
    @JvmField val a: d_2 = d_2(CircleShape)

    @JvmStatic fun a(): d_2 = a

    @JvmStatic fun b(radius: Float): d_2 = d_2(RoundedCornerShape(Dp(radius)))
}
