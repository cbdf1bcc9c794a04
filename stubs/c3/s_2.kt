// Adapter: androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo.
package c3

import androidx.compose.ui.graphics.vector.PathNode

class s_2(horizontalEllipseRadius: Float, verticalEllipseRadius: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, arcStartDx: Float, arcStartDy: Float) : PathNodeValue {
    override val real: PathNode = PathNode.RelativeArcTo(horizontalEllipseRadius, verticalEllipseRadius, theta, isMoreThanHalf, isPositiveArc, arcStartDx, arcStartDy)
}
