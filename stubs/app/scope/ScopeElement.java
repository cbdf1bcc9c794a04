// Adapter: kotlin.coroutines.CoroutineContext.Element under a renamed name; its real members hand on
// to Element's defaults.
package app.scope;

import kotlin.coroutines.CoroutineContext;

public interface ScopeElement extends ScopeContext, CoroutineContext.Element {
    @Override
    ScopeKey getKey();

    @Override
    default CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }
}
