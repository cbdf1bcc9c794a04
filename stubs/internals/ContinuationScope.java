// Adapter: kotlinx internal.ScopeCoroutine under a renamed name: a continuation in its own context
// that hands its result on to the delegate (the caller's continuation); tryResume decides how.
package internals;

import kotlin.coroutines.CoroutineContext;
import suspending.ExecutionContext;
import suspending.Resumable;

public abstract class ContinuationScope implements Resumable {
    public final Resumable delegate;
    public final ExecutionContext context;

    public ContinuationScope(Resumable delegate, ExecutionContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    public abstract void tryResume(Object state);

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}
