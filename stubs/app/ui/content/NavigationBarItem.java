// Adapter: RowScope.NavigationBarItem under its renamed name (see NavigationBar.kt).
package app.ui.content;

import androidx.compose.runtime.Composer;
import app.layout.NavigationBarScope;
import kotlin.jvm.functions.Function0;

public final class NavigationBarItem {
    private NavigationBarItem() {}

    public static void Item(NavigationBarScope scope, boolean selected, Function0 onClick, Object icon, Object modifier,
            boolean enabled, Object label, boolean alwaysShowLabel, ItemColorSet colors, Composer composer, int changed) {
        // enabled and alwaysShowLabel are not forwarded; material3's defaults, both true, apply.
        NavigationBarImpl.item(scope, selected, onClick, icon, (androidx.compose.ui.Modifier) modifier, enabled, label,
                alwaysShowLabel, colors, l1.Glue.composer(composer), 0);
    }
}
