// Adapter: androidx.compose.material3.ScaffoldKt under its renamed name (a = Scaffold); b2.m4_2 names it too.
package app.ui.content;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public class m4_2 {
    protected m4_2() {}

    public static void a(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
            int floatingActionButtonPosition, long containerColor, long contentColor, WindowInsets contentWindowInsets,
            Object content, Composer composer, int changed, int defaults) {
        // changed is ignored; the real Scaffold uses it for skipping.
        Material3Buttons.scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
                containerColor, contentColor, contentWindowInsets, content, defaults, l1.Glue.composer(composer), 0, 0);
    }
}
