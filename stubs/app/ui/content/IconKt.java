// Adapter: material3 Icon under an invented name (see app.ui.content.i1_2).
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class IconKt {
    private IconKt() {}

    public static void icon(Object imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        app.ui.content.i1_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void Icon(Object imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        app.ui.content.i1_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
