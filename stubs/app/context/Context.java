// Adapter: kotlin.coroutines.CoroutineContext under a renamed name (get by a renamed key gives an
// Element, plus gives a Context; the real context is handed the work). A renamed kotlinx key
// (app.coroutines.ContextKey) is looked up as the real key it stands for, and a real Job found
// under it is seen as app.coroutines.JobElement.
package app.context;

import kotlin.coroutines.CoroutineContext;

public interface Context extends CoroutineContext {
    default Element get(ContextKey key) {
        Object element = get(key instanceof app.coroutines.ContextKey ? ((app.coroutines.ContextKey) key).real : (CoroutineContext.Key) key);
        return element instanceof kotlinx.coroutines.Job && !(element instanceof app.context.Element) ? app.coroutines.JobElement.of((kotlinx.coroutines.Job) element) : (Element) element;
    }

    default Context plus(Context context) {
        return ContextElements.view(plus((CoroutineContext) context));
    }
}
