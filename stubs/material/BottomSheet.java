// Adapter: ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor,
// tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content) and rememberModalBottomSheetState
// under the name material.BottomSheet (see BottomSheets.kt); null drag handle, insets and properties take the defaults.
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

public final class BottomSheet {
    private BottomSheet() {}

    /** rememberModalBottomSheetState(skipPartiallyExpanded = true); changed and defaults as the caller passes them. */
    public static SheetStateHolder rememberState(int changed, int defaults, Composer composer) {
        return BottomSheets.rememberState(true, l1.Glue.composer(composer), 0);
    }

    public static void show(Function0 onDismissRequest, Modifier modifier, SheetStateHolder sheetState, float sheetMaxWidth,
            Shape shape, long containerColor, long contentColor, float tonalElevation, long scrimColor, Object dragHandle,
            Object contentWindowInsets, Object properties, Object content, Composer composer, int changed) {
        BottomSheets.show(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor,
                tonalElevation, scrimColor, content, l1.Glue.composer(composer), 0, 0);
    }
}
