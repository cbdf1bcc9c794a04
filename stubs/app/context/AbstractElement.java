// Adapter: kotlin.coroutines.AbstractCoroutineContextElement under a renamed name.
package app.context;

public abstract class AbstractElement extends kotlin.coroutines.AbstractCoroutineContextElement implements ContextElement {
    public AbstractElement(ContextKey key) {
        super(key);
    }

    @Override
    public ContextKey getKey() {
        return (ContextKey) super.getKey();
    }
}
