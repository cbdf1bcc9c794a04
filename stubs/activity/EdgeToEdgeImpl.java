// Adapter: androidx.activity's EdgeToEdgeImpl for this SDK level below 30; hands on to the library's own.
package activity;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdgeAccess;

public class EdgeToEdgeImpl {
    public final Object impl;

    public EdgeToEdgeImpl() {
        this(Build.VERSION.SDK_INT);
    }

    EdgeToEdgeImpl(int sdk) {
        this.impl = EdgeToEdgeAccess.forSdk(sdk);
    }

    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        EdgeToEdgeAccess.setUp(impl, statusBarStyle.style, navigationBarStyle.style, window, view, statusBarIsDark, navigationBarIsDark);
    }

    public void adjustLayoutInDisplayCutoutMode(Window window) {
        EdgeToEdgeAccess.adjustLayoutInDisplayCutoutMode(impl, window);
    }
}
