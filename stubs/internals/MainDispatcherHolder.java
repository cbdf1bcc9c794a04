// Adapter: kotlinx MainDispatcherLoader: the main-looper dispatcher, or null when no main looper exists.
package internals;

import android.os.Looper;
import app.threading.AsyncHandler;
import app.threading.MainHandler;

public final class MainDispatcherHolder {
    public static final AsyncHandler dispatcher = create();

    private MainDispatcherHolder() {
    }

    private static AsyncHandler create() {
        Looper looper = Looper.getMainLooper();
        return looper == null ? null : new AsyncHandler(MainHandler.INSTANCE.createAsyncHandler(looper));
    }
}
