// Adapter: androidx.compose.material3.ProgressIndicatorKt under its renamed name (a =
// CircularProgressIndicator, b = LinearProgressIndicator(progress)).
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class e4_2 {
    private e4_2() {}

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap); defaults bits 1..16. */
    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer,
            int changed, int defaults) {
        Material3.circular(modifier, color, strokeWidth, trackColor, strokeCap, defaults, l1.Glue.composer(composer), 0);
    }

    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator). */
    public static void b(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Object drawStopIndicator, Composer composer, int changed) {
        Material3.linear(progress, modifier, color, trackColor, strokeCap, gapSize, l1.Glue.composer(composer), 0);
    }
}
