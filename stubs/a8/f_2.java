// Adapter: an R8 lambda of CameraX's Futures.transform: kind 8 turns a function into an AsyncFunction
// (com.google.common.util.concurrent) that completes at once with the function's result.
package a8;

import androidx.arch.core.util.Function;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class f_2 implements AsyncFunction<Object, Object> {
    public final Function a;
    public final int b;

    public f_2(Function a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) {
        return Futures.immediateFuture(a.apply(input));
    }
}
