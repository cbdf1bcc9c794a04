// Adapter: foundation shapes under the invented names of package shape (CornerShape = RoundedCornerShape,
// CornerSize = a dp corner, ShapeDefaults = the app's circle/rounded/button shapes).
package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.shape.CornerSize as RealCornerSize

class CornerSize(size: Float) : RealCornerSize by RealCornerSize(Dp(size))

class CornerShape(shape: RoundedCornerShape) : r1.d_2(shape) {
    constructor(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) :
        this(RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart))
}

object ShapeDefaults {
    @JvmField val circleShape: CornerShape = CornerShape(CircleShape)
    @JvmStatic fun roundedShape(radius: Float): CornerShape = CornerShape(RoundedCornerShape(Dp(radius)))
    /** Buttons are pill-shaped. */
    @JvmStatic fun buttonShape(): CornerShape = CornerShape(RoundedCornerShape(50))
}
