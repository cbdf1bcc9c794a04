// Adapter: renamed MutableIntState: a real snapshot int state (SnapshotMutableIntStateImpl);
// i = getIntValue, k = setIntValue.
package e2;

import androidx.compose.runtime.SnapshotMutableIntStateImpl;

public class n1_2 extends SnapshotMutableIntStateImpl implements l1_2 {
    public n1_2(int value) {
        super(value);
    }

    public void k(int value) {
        setIntValue(value);
    }

    /** getIntValue */
    public int intValue() {
        return getIntValue();
    }
}
