// Adapter names: Compose graphics classes under the names package `graphics` uses
// (Color -> x2.t_2, SolidColor -> x2.r0_2, RectangleShape -> x2.p_2, ImageBitmap -> x2.f_2 (BitmapImage), PathEffect -> x2.i_2).
package graphics

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap

/** SolidColor under this package's name (x2.r0_2 is the same class under its renamed name). */
open class SolidBrush(color: Long) : x2.BrushValue {
    override val brush: androidx.compose.ui.graphics.Brush = androidx.compose.ui.graphics.SolidColor(x2.t_2.color(color))
}
/** AndroidImageBitmap: an android Bitmap as an ImageBitmap (x2.f_2 is the same class under its renamed name). */
open class BitmapImage(bitmap: android.graphics.Bitmap) {
    @JvmField val real: androidx.compose.ui.graphics.ImageBitmap = bitmap.asImageBitmap()
}
interface PathEffectWrapper

object RectangleShapeKt {
    @JvmField val RectangleShape: Shape = x2.p_2.a_3
}
object RectangleShapes {
    @JvmField val rectangle: Shape = x2.p_2.a_3
}
object NavigationColors {
    @JvmField val Black: Long = x2.t_2.b
}

/** The boxed Color (x2.t_2 extends it) and the Color constants and copy(alpha) under this package's names. */
open class ColorValue(@JvmField val a: Long) {
    /** The real boxed Color. */
    fun toColor(): androidx.compose.ui.graphics.Color = x2.t_2.color(a)

    override fun equals(other: Any?): Boolean = other is ColorValue && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = toColor().toString()

    companion object {
        @JvmField val black: Long = x2.t_2.b
        @JvmField val white: Long = x2.t_2.c
        @JvmField val transparent: Long = x2.t_2.f
        @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = x2.t_2.c(color, alpha)
    }
}
