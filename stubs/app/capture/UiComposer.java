// Adapter: renamed name of the Compose Composer with the real member names (see e2.s_2).
package app.capture;

public abstract class UiComposer extends Composer {
    /** compoundKeyHash, kept current. */
    public long compoundKey;

    protected UiComposer(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }

    @Override
    public void sync() {
        super.sync();
        compoundKey = S;
    }

    public void endGroup(boolean isNode) { p(isNode); }
    public runtime.LocalValueMap currentLocalMap() { return l(); }
    public runtime.LocalValueMap currentLocals() { return l(); }
}
