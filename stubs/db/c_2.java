// Adapter: kotlinx.coroutines.internal.ContextScope, the scope class behind all scope names
// (ya.t_2, app.coroutines.CoroutineScope, app.coroutines.t_2): a scope is its coroutine context.
package db;

import kotlin.coroutines.CoroutineContext;

public final class c_2 implements app.coroutines.CoroutineScope {
    private final CoroutineContext context;

    public c_2(CoroutineContext context) {
        this.context = context;
    }

    /** The given scope under the tree's scope names (itself when it already has them). */
    public static app.coroutines.CoroutineScope of(kotlinx.coroutines.CoroutineScope scope) {
        return scope instanceof app.coroutines.CoroutineScope ? (app.coroutines.CoroutineScope) scope
                : new c_2(scope.getCoroutineContext());
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ')';
    }
}
