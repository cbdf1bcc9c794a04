// Adapter: material3 CircularProgressIndicator under an invented name (see app.ui.content.e4_2).
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class IndicatorKt {
    private IndicatorKt() {}

    public static void spinner(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer,
            int changed, int defaults) {
        e4_2.a(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }
}
