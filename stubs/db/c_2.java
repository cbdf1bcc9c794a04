// Adapter: kotlinx.coroutines.internal.ContextScope, the scope class behind all scope names
// (ya.t_2, app.coroutines.CoroutineScope, app.coroutines.t_2): a scope made from a context, or a real
// scope seen under the tree's names (its context is read from it; a remembered scope, such as the one
// rememberCoroutineScope makes, still hears when it leaves the composition).
package db;

import androidx.compose.runtime.RememberObserver;
import kotlin.coroutines.CoroutineContext;

public final class c_2 implements app.coroutines.CoroutineScope, RememberObserver {
    private final CoroutineContext context;
    private final kotlinx.coroutines.CoroutineScope scope;

    public c_2(CoroutineContext context) {
        this.context = context;
        this.scope = null;
    }

    private c_2(kotlinx.coroutines.CoroutineScope scope) {
        this.context = null;
        this.scope = scope;
    }

    /** The given scope under the tree's scope names (itself when it already has them). */
    public static app.coroutines.CoroutineScope of(kotlinx.coroutines.CoroutineScope scope) {
        return scope instanceof app.coroutines.CoroutineScope ? (app.coroutines.CoroutineScope) scope : new c_2(scope);
    }

    @Override
    public CoroutineContext getContext() {
        return scope != null ? scope.getCoroutineContext() : context;
    }

    @Override
    public void onRemembered() {
        if (scope instanceof RememberObserver) {
            ((RememberObserver) scope).onRemembered();
        }
    }

    @Override
    public void onForgotten() {
        if (scope instanceof RememberObserver) {
            ((RememberObserver) scope).onForgotten();
        }
    }

    @Override
    public void onAbandoned() {
        if (scope instanceof RememberObserver) {
            ((RememberObserver) scope).onAbandoned();
        }
    }

    @Override
    public String toString() {
        return scope != null ? scope.toString() : "CoroutineScope(coroutineContext=" + context + ')';
    }
}
