// Adapter: androidx.work.impl.constraints.ConstraintsState.
package u8;

import androidx.work.impl.constraints.ConstraintsState;

public abstract class c_2 {
    public final ConstraintsState state;

    c_2(ConstraintsState state) {
        this.state = state;
    }
}
