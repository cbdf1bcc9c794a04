// Adapter: kotlin.coroutines.jvm.internal.ContinuationImpl (the class is ha.c_2).
package app.coroutines;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends ha.c_2 {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
