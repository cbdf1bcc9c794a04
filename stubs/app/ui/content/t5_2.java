// Adapter: androidx.compose.material3.SurfaceKt under its renamed name (a = Surface, see Surfaces).
package app.ui.content;

public final class t5_2 {
    private t5_2() {}

    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape, long color,
            long contentColor, float tonalElevation, float shadowElevation, Object content,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        Surfaces.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, mask,
                l1.Glue.composer(composer), 0);
    }
}
