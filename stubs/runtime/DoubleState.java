// Adapter: renamed ParcelableSnapshotMutableDoubleState: a real snapshot double state
// (androidx.compose.runtime.SnapshotMutableDoubleStateImpl), also under the name runtime.SelectionState.
package runtime;

import androidx.compose.runtime.SnapshotMutableDoubleStateImpl;

public class DoubleState extends SnapshotMutableDoubleStateImpl implements SelectionState {
    public DoubleState(double value) {
        super(value);
    }

    @Override
    public Double getValue() {
        return getDoubleValue();
    }

    @Override
    public void setValue(Double value) {
        setDoubleValue(value);
    }
}
