// Adapter: kotlin.coroutines.jvm.internal.SuspendLambda under its renamed name, whose create takes and
// gives fa.c_2 continuations (a real continuation handed in from outside is wrapped as one).
package ha;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class i_2 extends SuspendLambda implements fa.c_2 {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public fa.c_2 create(Object value, fa.c_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, completion instanceof fa.c_2 ? (fa.c_2) completion : new Renamed(completion));
    }

    /** A real continuation seen under the renamed type. */
    private static final class Renamed implements fa.c_2 {
        private final Continuation continuation;

        Renamed(Continuation continuation) {
            this.continuation = continuation;
        }

        @Override
        public CoroutineContext getContext() {
            return continuation.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            continuation.resumeWith(result);
        }
    }
}
