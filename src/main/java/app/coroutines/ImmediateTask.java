/*
 * Linked node used as an incomplete state that always asks for dispatch, cannot be cancelled, and
 * reports itself as its own self.
 */
package app.coroutines;

import internals.LinkedNode;

public final class ImmediateTask extends LinkedNode implements IncompleteNode {
    @Override
    public final boolean isDispatchNeeded() {
        return true;
    }

    @Override
    public final ImmediateTask getSelf() {
        return this;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }
}
