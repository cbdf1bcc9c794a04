// Adapter: kotlin.coroutines.CoroutineContext.Key under a renamed name (the key of a renamed Element).
package app.context;

public interface ContextKey extends kotlin.coroutines.CoroutineContext.Key<Element> {
}
