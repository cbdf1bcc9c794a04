/*
 * Wraps a SlotComposer as a scope element under the fixed key KEY, so it can be placed in and
 * found in a ScopeContext. Lookup, removal and combining are passed to ContextElements, fold
 * applies the function once to this element, and frames returns the composer's collected trace
 * whatever integer is passed.
 */
package runtime.slots;

import app.context.ContextElements;

import app.capture.SlotComposer;

import app.tooling.TraceSource;

import app.keys.TaggedKey;

import app.scope.ScopeContext;
import app.scope.ScopeElement;
import app.scope.ScopeKey;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SlotContext implements TraceSource, ScopeElement {
    public static final TaggedKey KEY = new TaggedKey(24);
    public final SlotComposer slots;

    public SlotContext(SlotComposer composer) {
        this.slots = composer;
    }

    @Override
    public final ScopeContext minusKey(ScopeKey key) {
        return ContextElements.minusKey(this, key);
    }

    @Override
    public final ScopeContext plus(ScopeContext context) {
        return ContextElements.plus(this, context);
    }

    @Override
    public final ScopeKey getKey() {
        return KEY;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final List frames(Integer num) {
        return this.slots.collectTrace();
    }

    @Override
    public final ScopeElement get(ScopeKey key) {
        return ContextElements.get(this, key);
    }
}
