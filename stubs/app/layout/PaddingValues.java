// Adapter: the Scaffold content's PaddingValues under the renamed name app.layout.PaddingValues, with
// calculateBottomPadding() as the callers read it (the Dp's value; the real member is name-mangled).
package app.layout;

public class PaddingValues extends l1.r0_2 implements layouts.InsetValues {
    public PaddingValues(androidx.compose.foundation.layout.PaddingValues real) {
        super(real);
    }

    public float calculateBottomPadding() {
        return l1.PaddingBridge.bottom(real);
    }

    @Override
    public float bottom() {
        return calculateBottomPadding();
    }
}
