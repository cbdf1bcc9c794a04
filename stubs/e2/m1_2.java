// Adapter: renamed MutableFloatState: a real snapshot float state; k = setFloatValue.
package e2;

import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

public class m1_2 extends SnapshotMutableFloatStateImpl {
    public m1_2(float value) {
        super(value);
    }

    public void k(float value) {
        setFloatValue(value);
    }
}
