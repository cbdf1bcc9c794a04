// Adapter: androidx.compose.foundation.text.selection.TextSelectionColorsKt under its renamed name
// (a = LocalTextSelectionColors, read as w1.j0_2).
package w1;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;

public final class k0_2 {
    private k0_2() {}

    public static final app.capture.c3_2 a = new app.ui.content.ThemeLocal(TextSelectionColorsKt.getLocalTextSelectionColors(),
            value -> new j0_2((TextSelectionColors) value));
}
