// Adapter: Compose's CancelledCoroutineContext, the context a remembered coroutine scope holds when it
// was cancelled before first use: it has no elements and adds nothing.
package app.capture;

import app.context.Context;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class AttributionCallback implements Context {
    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return null;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this;
    }
}
