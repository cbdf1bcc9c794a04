// Adapter: androidx.compose.ui.graphics.vector.ImageVector.Builder (vector.ImageVectorBuilder names the same builder).
// a = addPath(nodes, fill, stroke, strokeLineWidth, strokeLineJoin, strokeLineMiter), b = build().
package c3

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

open class e_2(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int) {
    @JvmField val real: ImageVector.Builder = ImageVector.Builder(name, Dp(defaultWidth), Dp(defaultHeight),
        viewportWidth, viewportHeight,
        if (defaults and 0x20 != 0) Color.Unspecified else x2.t_2.color(tintColor),
        if (defaults and 0x40 != 0) BlendMode.SrcIn else BlendMode.entries(tintBlendMode),
        if (defaults and 0x80 != 0) false else autoMirror)

    /** build() */
    fun b(): f_2 = f_2(real.build())

    companion object {
        /** addPath(nodes, fill = fill, stroke = stroke, strokeLineWidth, strokeLineJoin, strokeLineMiter) */
        @JvmStatic
        fun a(builder: e_2, nodes: List<*>, fill: Any?, stroke: Any?, strokeLineWidth: Float, strokeLineJoin: Int,
              strokeLineMiter: Float) {
            // Fill type, path name, fill and stroke alphas, cap and trim are not taken from the
            // caller, so each keeps addPath's default; the fixed Butt is also addPath's default
            // cap.
            builder.real.addPath(nodes.map { PathNodes.real(it) }, fill = x2.BrushValue.unwrap(fill),
                stroke = x2.BrushValue.unwrap(stroke), strokeLineWidth = strokeLineWidth, strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = PathNodes.join(strokeLineJoin), strokeLineMiter = strokeLineMiter)
        }
    }
}

/** The real PathNode behind a path-node adapter, and the StrokeJoin for its int value. */
internal object PathNodes {
    fun real(node: Any?): PathNode = if (node is PathNodeValue) node.real else node as PathNode
    fun join(value: Int): StrokeJoin = when (value) {
        0 -> StrokeJoin.Miter
        1 -> StrokeJoin.Round
        else -> StrokeJoin.Bevel
    }
}

private fun BlendMode.Companion.entries(value: Int): BlendMode =
    listOf(Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate,
        Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion, Multiply,
        Hue, Saturation, Color, Luminosity)[value]
