// Adapter: the default members of kotlin.coroutines.CoroutineContext.Element (minusKey, plus, get),
// and a real context seen under the renamed context types.
package app.context;

import app.scope.ScopeContext;
import app.scope.ScopeElement;
import app.scope.ScopeKey;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElements {
    private ContextElements() {
    }

    public static ScopeContext minusKey(ScopeElement element, ScopeKey key) {
        return view(CoroutineContext.Element.DefaultImpls.minusKey(element, key));
    }

    public static ScopeContext plus(ScopeElement element, CoroutineContext context) {
        return view(CoroutineContext.Element.DefaultImpls.plus(element, context));
    }

    public static ScopeElement get(ScopeElement element, ScopeKey key) {
        return (ScopeElement) CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static View view(CoroutineContext context) {
        if (context instanceof View) {
            return (View) context;
        }
        // An empty result comes back as a View wrapping EmptyContext and never as Kotlin's
        // EmptyCoroutineContext object itself, so identity checks against that object fail here.
        return context == EmptyCoroutineContext.INSTANCE || context == EmptyContext.instance ? new View(EmptyContext.instance) : new View(context);
    }

    /** A real coroutine context under the renamed context types. */
    public static final class View implements Context, ScopeContext {
        private final CoroutineContext context;

        View(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext.Element get(CoroutineContext.Key key) {
            return context.get(key);
        }

        @Override
        public Object fold(Object initial, Function2 operation) {
            return context.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext other) {
            return context.plus(other);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key key) {
            return context.minusKey(key);
        }

        @Override
        public ScopeContext plus(ScopeContext other) {
            return view(context.plus(other));
        }

        @Override
        public ScopeContext minusKey(ScopeKey key) {
            return view(context.minusKey(key));
        }

        @Override
        public ScopeElement get(ScopeKey key) {
            return (ScopeElement) context.get(key);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof View ? context.equals(((View) other).context) : context.equals(other);
        }

        @Override
        public int hashCode() {
            return context.hashCode();
        }

        @Override
        public String toString() {
            return context.toString();
        }
    }
}
