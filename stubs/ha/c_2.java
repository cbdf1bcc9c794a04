// Adapter: kotlin.coroutines.jvm.internal.ContinuationImpl under its renamed names (app.coroutines.ContinuationImpl).
package ha;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements fa.c_2 {
    public c_2(Continuation completion) {
        super(completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
