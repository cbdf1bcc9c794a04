// Adapter: ViewTreeLifecycleOwner (b = get, e = set) and ViewTreeViewModelStoreOwner (c = get).
package androidx.lifecycle;

import android.view.View;

public final class n0_2 {
    private n0_2() {
    }

    public static LifecycleOwner b(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    public static void e(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }

    public static ViewModelStoreOwner c(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
