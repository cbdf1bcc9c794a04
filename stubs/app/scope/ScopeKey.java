// Adapter: kotlin.coroutines.CoroutineContext.Key under a renamed name.
package app.scope;

public interface ScopeKey extends kotlin.coroutines.CoroutineContext.Key {
}
