// Adapter: kotlin.coroutines.EmptyCoroutineContext under a renamed name (instance is the singleton).
package app.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A second empty context, not Kotlin's EmptyCoroutineContext object; its hashCode is the identity
 * hash, where Kotlin's returns 0.
 */
public final class EmptyContext implements Context, app.scope.ScopeContext {
    public static final EmptyContext instance = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return null;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return this;
    }

    @Override
    public app.scope.ScopeContext plus(app.scope.ScopeContext context) {
        return context;
    }

    @Override
    public app.scope.ScopeContext minusKey(app.scope.ScopeKey key) {
        return this;
    }

    @Override
    public app.scope.ScopeElement get(app.scope.ScopeKey key) {
        return null;
    }

    @Override
    public String toString() {
        return EmptyCoroutineContext.INSTANCE.toString();
    }
}
