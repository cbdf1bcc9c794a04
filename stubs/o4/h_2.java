// Adapter: androidx.concurrent.futures.CallbackToFutureAdapter.Completer (c = setException).
package o4;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class h_2 {
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public h_2(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    public boolean c(Throwable t) {
        return completer.setException(t);
    }
}
