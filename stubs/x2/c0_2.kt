// Adapter: androidx.compose.ui.graphics.LinearGradient (Brush.linearGradient(colors, stops, start, end)).
package x2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

class c0_2(colors: List<*>, stops: List<*>?, start: Long, end: Long) : BrushValue {
    override val brush: Brush = if (stops == null) {
        Brush.linearGradient(colors.map { t_2.unbox(it) }, Offset(start), Offset(end))
    } else {
        Brush.linearGradient(*stops.indices.map { (stops[it] as Float) to t_2.unbox(colors[it]) }.toTypedArray(),
            start = Offset(start), end = Offset(end))
    }
}
