// Adapter: material3 Surface under the name brushSurface (see BrushSurfaces).
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class BrushSurfaceKt {
    private BrushSurfaceKt() {}

    public static void brushSurface(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, Composer composer, int changed, int defaults) {
        // The caller's changed flags become 0; Surface uses them.
        BrushSurfaces.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, defaults,
                l1.Glue.composer(composer), 0);
    }
}
