// Adapter: androidx.compose.animation.AnimatedVisibilityKt under its renamed name (b = AnimatedVisibility);
// the content gets the scope as e1.k_2.
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {}

    public static void b(boolean visible, Modifier modifier, Object enter, Object exit, String label, Object content,
            Composer composer, int changed) {
        Visibility.animatedVisibility(visible, modifier, enter, exit, label, content, l1.Glue.composer(composer), 0);
    }
}
