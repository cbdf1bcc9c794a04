// Adapter helper: the Compose members of the R8-merged statics x.c_2 (T rememberScrollState,
// g0/P vertical/horizontal scroll, m Size(width, height) packed, s TopAppBarDefaults.topAppBarColors).
package x

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import l1.Glue

object FoundationStatics {
    @Composable @JvmStatic
    fun rememberScroll(): ScrollState = rememberScrollState()

    @JvmStatic fun verticalScroll(m: Modifier?, state: ScrollState): q2.q_2 = Glue.out(Glue.mod(m).verticalScroll(state))

    @JvmStatic fun horizontalScroll(m: Modifier?, state: ScrollState): q2.q_2 = Glue.out(Glue.mod(m).horizontalScroll(state))

    /** Size(width, height) in its packed form (width bits high, height bits low). */
    @JvmStatic fun size(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

    /** The app's primary button with a label slot: PrimaryButton's height, corner and accent colours. */
    @Composable @JvmStatic
    fun primaryButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, content: Any) {
        androidx.compose.material3.Button(onClick,
            Glue.mod(modifier).height(app.ui4.ColorPalette.buttonHeight.dp), enabled,
            androidx.compose.foundation.shape.RoundedCornerShape(app.ui4.ColorPalette.cornerRadius.dp),
            androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = Glue.color(app.ui4.ColorPalette.accent),
                contentColor = Glue.color(app.ui4.ColorPalette.onAccent)),
            content = Glue.scoped<androidx.compose.foundation.layout.RowScope>(content) { l1.x0_2.a }!!)
    }

    /** Dialog(onDismissRequest, properties, content) */
    @Composable @JvmStatic
    fun dialog(onDismissRequest: () -> Unit, properties: n4.p_2?, content: Any) {
        androidx.compose.ui.window.Dialog(onDismissRequest, properties?.real ?: androidx.compose.ui.window.DialogProperties(),
            Glue.content(content)!!)
    }
}
