// Adapter: androidx.compose.ui.graphics.vector.PathBuilder (vector.PathBuilder names the same builder).
// `i` is the node list (the app adds node adapters to it too); each command adds the real PathNode.
package c3

import androidx.compose.ui.graphics.vector.PathNode

open class g_2(@Suppress("UNUSED_PARAMETER") unused: Int) {
    @JvmField val i: ArrayList<Any?> = ArrayList(32)

    private fun add(node: PathNode) { i.add(node) }

    /** close() */
    fun f() = add(PathNode.Close)
    /** curveTo */
    fun h(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))
    /** curveToRelative */
    fun i(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    /** horizontalLineTo */
    fun m(x: Float) = add(PathNode.HorizontalTo(x))
    /** horizontalLineToRelative */
    fun n(dx: Float) = add(PathNode.RelativeHorizontalTo(dx))
    /** lineTo */
    fun o(x: Float, y: Float) = add(PathNode.LineTo(x, y))
    /** lineToRelative */
    fun p(dx: Float, dy: Float) = add(PathNode.RelativeLineTo(dx, dy))
    /** moveTo */
    fun q(x: Float, y: Float) = add(PathNode.MoveTo(x, y))
    /** reflectiveCurveTo */
    fun r(x1: Float, y1: Float, x2: Float, y2: Float) = add(PathNode.ReflectiveCurveTo(x1, y1, x2, y2))
    /** reflectiveCurveToRelative */
    fun s(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))
    /** verticalLineTo */
    fun u(y: Float) = add(PathNode.VerticalTo(y))
    /** verticalLineToRelative */
    fun v(dy: Float) = add(PathNode.RelativeVerticalTo(dy))
}
