// Adapter: renamed MutableLongState: a real snapshot long state; i = getLongValue, k = setLongValue.
package app.capture;

import androidx.compose.runtime.SnapshotMutableLongStateImpl;

public class o1_2 extends SnapshotMutableLongStateImpl {
    public o1_2(long value) {
        super(value);
    }

    public long i() {
        return getLongValue();
    }

    public void k(long value) {
        setLongValue(value);
    }
}
