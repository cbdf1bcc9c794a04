// Adapter names: ImageVector, ImageVector.Builder, PathBuilder, PathNode.MoveTo/LineTo/RelativeLineTo/Close and
// VectorKt.DefaultFillType under the names package `vector` uses (adapters in package c3).
package vector

import androidx.compose.ui.graphics.vector.PathNode
import c3.PathNodeValue

interface ImageVector

class ImageVectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float,
    viewportHeight: Float, tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int) :
    c3.e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults) {

    fun build(): c3.f_2 = b()

    companion object {
        @JvmStatic
        fun addPath(builder: c3.e_2, nodes: List<*>, fill: Any?, stroke: Any?, strokeLineWidth: Float,
                    strokeLineJoin: Int, strokeLineMiter: Float) =
            c3.e_2.a(builder, nodes, fill, stroke, strokeLineWidth, strokeLineJoin, strokeLineMiter)
    }
}

class PathBuilder(unused: Int) : c3.g_2(unused) {
    @JvmField val nodes: ArrayList<Any?> = i
    fun close() = f()
    fun moveTo(x: Float, y: Float) = q(x, y)
    fun lineTo(x: Float, y: Float) = o(x, y)
    fun lineToRelative(dx: Float, dy: Float) = p(dx, dy)
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = h(x1, y1, x2, y2, x3, y3)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        i(dx1, dy1, dx2, dy2, dx3, dy3)
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = r(x1, y1, x2, y2)
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = s(dx1, dy1, dx2, dy2)
}

open class MoveTo(x: Float, y: Float) : PathNodeValue {
    override val real: PathNode = PathNode.MoveTo(x, y)
}
open class LineTo(x: Float, y: Float) : PathNodeValue {
    override val real: PathNode = PathNode.LineTo(x, y)
}
class RelativeLineTo(dx: Float, dy: Float) : PathNodeValue {
    override val real: PathNode = PathNode.RelativeLineTo(dx, dy)
}

object PathNodeValues {
    @JvmField val Close: c3.k_2 = c3.k_2.c
}

object ImageVectorDefaults {
    @JvmField val DEFAULT_FILL_TYPE: Int = c3.i0_2.a
}
