// Adapter: androidx.core.view.WindowCompat.setDecorFitsSystemWindows.
package collections;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class Closeables {
    private Closeables() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
