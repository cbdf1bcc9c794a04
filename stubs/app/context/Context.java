// Adapter: kotlin.coroutines.CoroutineContext under a renamed name (get by a renamed key gives an
// Element, plus gives a Context; the real context is handed the work).
package app.context;

import kotlin.coroutines.CoroutineContext;

public interface Context extends CoroutineContext {
    default Element get(ContextKey key) {
        return (Element) get((CoroutineContext.Key) key);
    }

    default Context plus(Context context) {
        return ContextElements.view(plus((CoroutineContext) context));
    }
}
