// Adapter: R8-merged statics (kotlin stdlib ranges, closeFinally and coroutine intrinsics), handed on to
// the served stdlib.
package app.media3;

import java.io.Closeable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.io.CloseableKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import suspending.Resumable;

public final class MathUtils {
    private MathUtils() {
    }

    /** Double.coerceIn */
    public static double coerceIn(double value, double minimumValue, double maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /** Int.coerceIn */
    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /** Int.until */
    public static IntRange until(int start, int endExclusive) {
        return RangesKt.until(start, endExclusive);
    }

    /** IntrinsicsKt.createCoroutineUnintercepted: the block's coroutine on receiver, seen as Resumable */
    public static Resumable createContinuation(Continuation completion, Object receiver, Function2 block) {
        // Hands back a wrapper, not the library's continuation itself; intercept() unwraps it.
        return new Renamed(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
    }

    /** IntrinsicsKt.intercepted */
    public static Continuation intercept(Continuation continuation) {
        // Unwraps a Renamed so the library intercepts the real continuation, not this wrapper.
        return IntrinsicsKt.intercepted(continuation instanceof Renamed ? ((Renamed) continuation).real : continuation);
    }

    /** Closeable.closeFinally */
    public static void closeWithCause(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** A real continuation under the renamed name. */
    private static final class Renamed implements Resumable {
        final Continuation real;

        Renamed(Continuation real) {
            this.real = real;
        }

        @Override
        public CoroutineContext getContext() {
            return real.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            real.resumeWith(result);
        }
    }
}
