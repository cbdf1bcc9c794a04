/*
 * Coroutine that builds its continuation from the given block at construction. Calling runBlock
 * starts it by resuming the intercepted continuation with the unit value.
 */
package app.coroutines;

import app.media3.MathUtils;
import internals.DispatchedResume;
import kotlin.jvm.functions.Function2;
import lang.UnitResult;
import results.ResultFactory;
import suspending.ExecutionContext;
import suspending.Resumable;

public final class ScopedCoroutine extends BaseCoroutine {
    public final Resumable continuation;

    public ScopedCoroutine(ExecutionContext context, Function2 block) {
        super(context, false);
        this.continuation = MathUtils.createContinuation(this, this, block);
    }

    @Override
    public final void runBlock() {
        Resumable delegate = this.continuation;
        try {
            DispatchedResume.resume(MathUtils.intercept(delegate), UnitResult.INSTANCE);
        } catch (Throwable th) {
            // Records the failure on this coroutine before rethrowing, so its result reflects the
            // same exception the caller sees.
            resumeWith(ResultFactory.failure(th));
            throw th;
        }
    }
}
