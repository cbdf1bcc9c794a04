// Adapter: material3 NavigationBarKt under its renamed name (a = NavigationBar; see NavigationBar.kt).
package app.ui.content;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;

public class j3_2 {
    protected j3_2() {}

    public static void a(androidx.compose.ui.Modifier modifier, long containerColor, long contentColor, float tonalElevation,
            WindowInsets windowInsets, Object content, Composer composer, int changed) {
        // changed is ignored; the real NavigationBar uses it for skipping.
        NavigationBarImpl.navigationBar(modifier, containerColor, contentColor, tonalElevation, windowInsets, content,
                l1.Glue.composer(composer), 0);
    }
}
