// Adapter: kotlin.coroutines.CoroutineContext.Element under a renamed name (the type is app.context.Element).
package app.context;

public interface ContextElement extends Element {
}
