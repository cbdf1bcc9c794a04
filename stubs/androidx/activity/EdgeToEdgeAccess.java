// Adapter: reaches androidx.activity's package-private EdgeToEdgeImpl variants for activity.EdgeToEdgeImpl.
package androidx.activity;

import android.view.View;
import android.view.Window;

public final class EdgeToEdgeAccess {
    private EdgeToEdgeAccess() {
    }

    /** The variant androidx.activity.EdgeToEdge picks for this SDK level. */
    public static Object forSdk(int sdk) {
        // Each call builds a new variant, unlike androidx.activity's EdgeToEdge, which reuses the
        // first one it picks.
        if (sdk >= 30) return new EdgeToEdgeApi30();
        if (sdk >= 29) return new EdgeToEdgeApi29();
        if (sdk >= 28) return new EdgeToEdgeApi28();
        if (sdk >= 26) return new EdgeToEdgeApi26();
        if (sdk >= 23) return new EdgeToEdgeApi23();
        return new EdgeToEdgeApi21();
    }

    public static void setUp(Object impl, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window,
            View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        ((EdgeToEdgeImpl) impl).setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
    }

    public static void adjustLayoutInDisplayCutoutMode(Object impl, Window window) {
        ((EdgeToEdgeImpl) impl).adjustLayoutInDisplayCutoutMode(window);
    }
}
