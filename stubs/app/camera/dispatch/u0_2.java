// Adapter: CameraX core.Logger (c = e).
package app.camera.dispatch;

import androidx.camera.core.Logger;

public final class u0_2 {
    private u0_2() {
    }

    public static void c(String tag, String message) {
        Logger.e(tag, message);
    }
}
