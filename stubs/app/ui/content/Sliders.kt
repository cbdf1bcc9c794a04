// Adapter: material3 Slider as the app's renamed static app.ui.content.n5_2.b calls it (mask bit n = the n-th
// parameter of the real Slider takes its default; the interaction source always does).
package app.ui.content

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import l1.Glue

object Sliders {
    private fun bit(mask: Int, n: Int) = mask and (1 shl n) != 0

    @Suppress("UNCHECKED_CAST")
    @Composable @JvmStatic
    fun slider(value: Float, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, enabled: Boolean,
               valueRange: ClosedFloatingPointRange<Float>?, steps: Int, onValueChangeFinished: (() -> Unit)?,
               colors: SliderColors?, mask: Int) {
        Slider(
            value = value,
            onValueChange = { v: Float -> onValueChange.invoke(v) },
            modifier = if (bit(mask, 2)) Modifier else Glue.mod(modifier),
            enabled = bit(mask, 3) || enabled,
            valueRange = if (bit(mask, 4) || valueRange == null) 0f..1f else valueRange,
            steps = if (bit(mask, 5)) 0 else steps,
            onValueChangeFinished = if (bit(mask, 6)) null else onValueChangeFinished,
            colors = if (bit(mask, 7) || colors == null) SliderDefaults.colors() else colors,
        )
    }
}
