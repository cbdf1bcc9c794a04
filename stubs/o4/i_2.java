// Adapter: androidx.concurrent.futures.CallbackToFutureAdapter.Resolver (k = attachCompleter).
package o4;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public interface i_2 extends CallbackToFutureAdapter.Resolver<Object> {
    Object k(h_2 completer);

    @Override
    default Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        return k(new h_2(completer));
    }
}
