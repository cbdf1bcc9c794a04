// Adapter: CameraX core.impl.utils.futures.FutureChain (a = addListener), a Guava ListenableFuture.
package d0;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class b_2 extends o4.k_2 {
    public b_2(ListenableFuture future) {
        super(future);
    }

    public void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
