// Adapter: androidx.concurrent.futures.CallbackToFutureAdapter.Completer (c = setException); also stands
// under the names completer.ValueCompleter and futures.Completion.
package o4;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import completer.ValueCompleter;
import futures.Completion;

public final class h_2 implements ValueCompleter, Completion {
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public h_2(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    public boolean c(Throwable t) {
        return completer.setException(t);
    }

    @Override
    public boolean complete(Object value) {
        return completer.set(value);
    }

    @Override
    public boolean fail(Throwable t) {
        return completer.setException(t);
    }

    @Override
    public boolean set(Object value) {
        return completer.set(value);
    }

    @Override
    public boolean setError(Throwable t) {
        return completer.setException(t);
    }
}
