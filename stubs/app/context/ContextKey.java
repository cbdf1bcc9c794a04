// Adapter: kotlin.coroutines.CoroutineContext.Key under a renamed name.
package app.context;

public interface ContextKey extends kotlin.coroutines.CoroutineContext.Key {
}
