package app.common;

import app.state.SaveableStateStore;
import app.state.StateRegistry;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of the saveable-state store, chosen by kind. Kind 6 tells whether a value
 * can be saved: the store's parent registry decides, and with no parent every value can.
 */
public final class DispatchFunction implements Function1 {
    public final Object target;
    public final int kind;

    public DispatchFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        StateRegistry parent = ((SaveableStateStore) this.target).registry;
        return parent != null ? parent.canBeSaved(value) : true;
    }
}
