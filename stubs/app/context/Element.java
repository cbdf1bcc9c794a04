// Adapter: kotlin.coroutines.CoroutineContext.Element under a renamed name.
package app.context;

public interface Element extends Context, kotlin.coroutines.CoroutineContext.Element {
}
