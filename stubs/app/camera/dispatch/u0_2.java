// Adapter: R8-merged statics: the CameraX Logger (b = d, c = w), handed on to androidx.camera.core.Logger, and the
// build-once caches of three Material icon vectors (fields c, d, f) that the screens fill on first use.
package app.camera.dispatch;

import androidx.camera.core.Logger;

public final class u0_2 {
    private u0_2() {
    }

    public static c3.f_2 c;
    public static c3.f_2 d;
    public static c3.f_2 f;

    /** Logger.d(tag, message) */
    public static void b(String tag, String message) {
        Logger.d(tag, message);
    }

    /** Logger.w(tag, message) */
    public static void c(String tag, String message) {
        Logger.w(tag, message);
    }
}
