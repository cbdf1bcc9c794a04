// Adapter: foundation shapes under the invented names of package shapes (see shape.ShapeDefaults).
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object RoundShapes {
    @JvmField val circle: r1.d_2 = r1.d_2(CircleShape)
}

object ShapeFactory {
    @JvmField val circle: r1.d_2 = r1.d_2(CircleShape)
    @JvmStatic fun rounded(radius: Float): r1.d_2 = r1.d_2(RoundedCornerShape(Dp(radius)))
}

object Shapes {
    /** Buttons are pill-shaped. */
    @JvmStatic fun buttonShape(): r1.d_2 = r1.d_2(RoundedCornerShape(50))
}
