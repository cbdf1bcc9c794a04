// Adapter: androidx.compose.ui.graphics.LinearGradient (Brush.linearGradient(colors, stops, start, end)). It is itself
// a ShaderBrush handing the shader on to the real LinearGradient, so it goes into real Compose as a Brush.
package x2

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush

class c0_2(colors: List<*>, stops: List<*>?, start: Long, end: Long) : ShaderBrush(), BrushValue {
    private val real: ShaderBrush = if (stops == null) {
        Brush.linearGradient(colors.map { t_2.unbox(it) }, Offset(start), Offset(end))
    } else {
        Brush.linearGradient(*stops.indices.map { (stops[it] as Float) to t_2.unbox(colors[it]) }.toTypedArray(),
            start = Offset(start), end = Offset(end))
    } as ShaderBrush

    override val brush: Brush get() = this

    override fun createShader(size: Size): Shader = real.createShader(size)

    override val intrinsicSize: Size get() = real.intrinsicSize

    override fun equals(other: Any?): Boolean = other is c0_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
