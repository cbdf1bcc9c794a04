// Adapter: kotlin.coroutines.CoroutineContext under a renamed name (members taking and giving the renamed types).
package app.scope;

public interface ScopeContext extends kotlin.coroutines.CoroutineContext {
    ScopeContext plus(ScopeContext context);

    ScopeContext minusKey(ScopeKey key);

    ScopeElement get(ScopeKey key);
}
