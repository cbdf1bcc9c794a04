// Adapter: kotlinx-coroutines-android HandlerDispatcher; hands on to the real dispatcher for the handler.
package app.threading;

import android.os.Handler;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public class HandlerDispatcher {
    public final Handler handler;
    public final kotlinx.coroutines.android.HandlerDispatcher real;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
        this.real = HandlerDispatcherKt.from(handler);
    }
}
