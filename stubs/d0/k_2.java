// Adapter: CameraX core.impl.utils.futures.Futures (j = transformAsync, f = nonCancellationPropagating),
// handed on to Guava's Futures.
package d0;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class k_2 {
    private k_2() {
    }

    public static b_2 j(ListenableFuture input, AsyncFunction function, Executor executor) {
        return new b_2(Futures.transformAsync(input, function, executor));
    }

    public static b_2 f(ListenableFuture future) {
        return new b_2(Futures.nonCancellationPropagating(future));
    }
}
