// Adapter: the renamed MutableState<T> values: a real snapshot state
// (androidx.compose.runtime.SnapshotMutableStateImpl) under every renamed MutableState name.
package e2;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public class q1_2<T> extends SnapshotMutableStateImpl<T> implements runtime.MutableValue<T> {
    public q1_2(T value, SnapshotMutationPolicy<T> policy) {
        super(value, policy);
    }

    public q1_2(T value) {
        this(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
