// Adapter: renamed name of the Compose Composer with invented member names (see e2.s_2).
package runtime;

public abstract class UiComposer extends app.capture.UiComposer {
    /** compoundKeyHash, kept current. */
    public long keyHash;

    protected UiComposer(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }

    @Override
    public void sync() {
        super.sync();
        keyHash = S;
    }

    public boolean isInserting() { return getInserting(); }
    public void storeRemembered(Object value) { updateRememberedValue(value); }
    public void startGroup(int key) { startReplaceGroup(key); }
    /** Closes startGroup (here not the skip of app.capture.Composer). */
    @Override
    public void endGroup() { endReplaceGroup(); }
    public void reuseNode() { useNode(); }
    public void endChild() { endNode(); }
    public void endBlock(boolean isNode) { p(isNode); }
    public boolean shouldRun(int parametersChanged, boolean flags) { return Q(parametersChanged, flags); }
    public void skipGroup() { skipToGroupEnd(); }
    public runtime.LocalValueMap localValues() { return l(); }
}
