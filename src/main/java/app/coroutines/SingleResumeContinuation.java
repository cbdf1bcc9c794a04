/*
 * Continuation whose decision field, changed only through an atomic updater, decides whether a
 * result is dispatched to the delegate or only marked as resumed.
 */
package app.coroutines;

import app.media3.MathUtils;
import internals.ContinuationScope;
import internals.DispatchedResume;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import suspending.ExecutionContext;
import suspending.Resumable;

public final class SingleResumeContinuation extends ContinuationScope {
    /**
     * The field name string must match the volatile int below, or newUpdater fails when the class
     * initializes.
     */
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(SingleResumeContinuation.class, "_decision$volatile");
    private volatile int _decision$volatile;

    @Override
    public final void resumeWith(Object result) {
        tryResume(result);
    }

    /**
     * Loops until it acts. Decision 0 is swapped to 2 by compare-and-set and nothing is dispatched
     * here; 1 dispatches the recovered result to the intercepted delegate; any other value, such
     * as a second call after 2, throws.
     */
    @Override
    public final void tryResume(Object state_decision) {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        do {
            atomicIntegerFieldUpdater = decisionUpdater;
            int value = atomicIntegerFieldUpdater.get(this);
            if (value != 0) {
                if (value != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                DispatchedResume.resume(MathUtils.intercept(delegate), CoroutineBuilders.recoverResult(state_decision));
                return;
            }
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, 0, 2));
    }

    public SingleResumeContinuation(Resumable continuation, ExecutionContext context) {
        super(continuation, context);
    }
}
