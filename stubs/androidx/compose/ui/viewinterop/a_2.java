// Adapter: AndroidView under its renamed name (see ViewInterop).
package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {}

    public static void b(Function1 factory, Modifier modifier, Function1 onRelease, Function1 update, Composer composer, int changed) {
        // Ignores changed; Compose then compares arguments itself.
        ViewInterop.androidView(factory, modifier, onRelease, update, l1.Glue.composer(composer), 0);
    }
}
