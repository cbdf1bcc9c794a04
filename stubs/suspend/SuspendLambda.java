// Adapter: kotlin.coroutines.jvm.internal.SuspendLambda (the class is ha.SuspendLambda).
package suspend;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends ha.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
