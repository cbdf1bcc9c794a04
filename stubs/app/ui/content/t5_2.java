// Adapter: material3 SurfaceKt under its renamed name (a = Surface; see Surfaces.kt).
package app.ui.content;

import androidx.compose.runtime.Composer;

public class t5_2 {
    protected t5_2() {}

    public static void a(androidx.compose.ui.Modifier modifier, Object shape, long color, long contentColor,
            float tonalElevation, float shadowElevation, Object content, Composer composer, int changed, int defaults) {
        Surfaces.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, defaults,
                l1.Glue.composer(composer), 0);
    }
}
