// Adapter: kotlinx internal.DispatchedContinuationKt.resumeCancellableWith: resumes the intercepted
// continuation, which dispatches on its dispatcher.
package internals;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;

public final class DispatchedResume {
    private DispatchedResume() {
    }

    public static void resume(Continuation continuation, Object result) {
        continuation.resumeWith(result);
    }

    /** A job's completion state as a Result: a failure for an exceptional completion. */
    public static Object recoverResult(Object state) {
        return state instanceof CompletedExceptionally
                ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
    }
}
