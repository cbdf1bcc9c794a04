// Adapter: androidx.compose.material3.IconKt under its renamed name (b = Icon(imageVector), a =
// Icon(painter)); b2.i1_2 names the same statics.
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public class i1_2 {
    protected i1_2() {}

    /** Icon(imageVector, contentDescription, modifier, tint); defaults bit 4 = modifier, bit 8 = tint. */
    public static void b(Object imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        Material3.icon(imageVector, contentDescription, modifier, tint, defaults, l1.Glue.composer(composer), 0);
    }

    /** Icon(painter, contentDescription, modifier, tint). */
    public static void a(Object painter, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        Material3.icon(painter, contentDescription, modifier, tint, defaults, l1.Glue.composer(composer), 0);
    }

    /** Icon(painter, contentDescription, modifier, tint), every argument given. */
    public static void a(Object painter, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed) {
        a(painter, contentDescription, modifier, tint, composer, changed, 0);
    }
}
