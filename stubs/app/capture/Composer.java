// Adapter: renamed name of the Compose Composer with the real member names (see e2.s_2).
package app.capture;

public abstract class Composer extends s_2 {
    /** inserting and compoundKeyHash, kept current like e2.s_2's R and S. */
    public boolean inserting;
    public long compoundKeyHash;
    public long contextValue;
    /**
     * The change-list writer and the saved scope, node-count and insert-table state that the
     * runtime's R8-merged lambda (app.capture.SessionAction kind 0) swaps in and out; the real
     * composer keeps its own.
     */
    public app.changes.Scope snapshots = new app.changes.Scope();
    public ScopeRecord currentScope;
    public int[] stack;
    public app.table.SlotTable table;

    protected Composer(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }

    @Override
    public void sync() {
        super.sync();
        inserting = R;
        compoundKeyHash = S;
        contextValue = S;
    }

    @Override
    public ScopeUpdateScope endRestartGroup() {
        return t();
    }

    public void end(boolean isNode) { p(isNode); }
    /** The skipped branch of a restartable body: skipToGroupEnd. */
    public void endGroup() { skipToGroupEnd(); }
    public boolean shouldExecute(int parametersChanged, boolean flags) { return Q(parametersChanged, flags); }
    public runtime.LocalValueMap currentCompositionLocalMap() { return l(); }
    public boolean changedInt(int value) { return changed(value); }
    public boolean changedLong(long value) { return changed(value); }
    public boolean changedBoolean(boolean value) { return changed(value); }
    public Object nextSlot() { return rememberedValue(); }
    public runtime.LocalValueMap getState() { return l(); }
    /** A group keyed by the object (the content of one key, as SaveableStateStore.render keeps it). */
    public void startReplaceableGroup(Object key) { startMovableGroup(207, key); }
}
