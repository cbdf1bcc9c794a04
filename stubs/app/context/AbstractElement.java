// Adapter: kotlin.coroutines.AbstractCoroutineContextElement under a renamed name; an element made
// with a renamed kotlinx key (app.coroutines.ContextKey) registers under the real key it stands for.
package app.context;

public abstract class AbstractElement extends kotlin.coroutines.AbstractCoroutineContextElement implements ContextElement {
    public AbstractElement(ContextKey key) {
        super(key instanceof app.coroutines.ContextKey ? ((app.coroutines.ContextKey) key).real : key);
    }
}
