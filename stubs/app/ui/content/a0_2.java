// Adapter: androidx.compose.material3.AppBarKt under its renamed name (b = TopAppBar).
package app.ui.content;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class a0_2 {
    private a0_2() {}

    public static void b(Object title, Modifier modifier, Object navigationIcon, Object actions, float expandedHeight,
            WindowInsets windowInsets, i6_2 colors, Composer composer, int changed) {
        // changed is ignored; the real TopAppBar uses it for skipping.
        AppBars.topAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors,
                l1.Glue.composer(composer), 0);
    }
}
