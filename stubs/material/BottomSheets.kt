// Adapter: material3 ModalBottomSheet / rememberModalBottomSheetState / SheetState under the names material.BottomSheet
// and material.SheetStateHolder; the sheet's content gets the Column scope as l1.x_2. Zero colours and sizes stand for
// the defaults.
package material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import l1.Glue

@OptIn(ExperimentalMaterial3Api::class)
class SheetStateHolder(@JvmField val real: SheetState)

@OptIn(ExperimentalMaterial3Api::class)
object BottomSheets {
    @Composable @JvmStatic
    fun rememberState(skipPartiallyExpanded: Boolean): SheetStateHolder {
        // confirmValueChange is not taken, so every sheet state change is accepted.
        val real = rememberModalBottomSheetState(skipPartiallyExpanded)
        return androidx.compose.runtime.remember(real) { SheetStateHolder(real) }
    }

    /**
     * No drag handle, insets or properties reach ModalBottomSheet, so its defaults always apply,
     * whatever BottomSheet.show was given.
     */
    @Composable @JvmStatic
    fun show(onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: SheetStateHolder, sheetMaxWidth: Float, shape: Shape?,
             containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, content: Any) {
        val container = if (containerColor == 0L) BottomSheetDefaults.ContainerColor else Glue.color(containerColor)
        ModalBottomSheet(onDismissRequest = onDismissRequest, modifier = Glue.mod(modifier), sheetState = sheetState.real,
            sheetMaxWidth = if (sheetMaxWidth == 0f) BottomSheetDefaults.SheetMaxWidth else Dp(sheetMaxWidth),
            shape = shape ?: BottomSheetDefaults.ExpandedShape,
            containerColor = container,
            contentColor = if (contentColor == 0L) androidx.compose.material3.contentColorFor(container) else Glue.color(contentColor),
            tonalElevation = Dp(tonalElevation),
            scrimColor = if (scrimColor == 0L) BottomSheetDefaults.ScrimColor else Glue.color(scrimColor),
            content = Glue.scoped<ColumnScope>(content) { l1.x_2.a }!!)
    }
}
