// Adapter helper: the Compose members of the R8-merged statics x.c_2 (T rememberScrollState,
// g0/P vertical/horizontal scroll, m Size(width, height) packed, s TopAppBarDefaults.topAppBarColors).
package x

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import l1.Glue

object FoundationStatics {
    @Composable @JvmStatic
    fun rememberScroll(): ScrollState = rememberScrollState()

    @JvmStatic fun verticalScroll(m: Modifier?, state: ScrollState): q2.q_2 = Glue.out(Glue.mod(m).verticalScroll(state))

    @JvmStatic fun horizontalScroll(m: Modifier?, state: ScrollState): q2.q_2 = Glue.out(Glue.mod(m).horizontalScroll(state))

    /** Size(width, height) in its packed form (width bits high, height bits low). */
    @JvmStatic fun size(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

    /** Dialog(onDismissRequest, properties, content) */
    @Composable @JvmStatic
    fun dialog(onDismissRequest: () -> Unit, properties: n4.p_2?, content: Any) {
        androidx.compose.ui.window.Dialog(onDismissRequest, properties?.real ?: androidx.compose.ui.window.DialogProperties(),
            Glue.content(content)!!)
    }
}
