// Adapter: androidx.work.impl.constraints.ConstraintsState.ConstraintsMet.
package u8;

import androidx.work.impl.constraints.ConstraintsState;

public final class a_2 extends c_2 {
    public static final a_2 a = new a_2();

    private a_2() {
        super(ConstraintsState.ConstraintsMet.INSTANCE);
    }
}
