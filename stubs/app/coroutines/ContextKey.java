// Adapter: the context keys of kotlinx.coroutines (CoroutineExceptionHandler.Key, Job.Key) under the
// renamed key type; real names the real key each one stands for.
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ContextKey implements app.context.ContextKey {
    public static final ContextKey exceptionKey = new ContextKey(CoroutineExceptionHandler.Key);
    public static final ContextKey jobKey = new ContextKey(kotlinx.coroutines.Job.Key);

    public final CoroutineContext.Key<?> real;

    private ContextKey(CoroutineContext.Key<?> real) {
        this.real = real;
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
