// Adapter: androidx.work.impl.constraints.trackers.ConstraintTracker.
package w8;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

public class e_2 {
    public final ConstraintTracker<?> tracker;

    public e_2(ConstraintTracker<?> tracker) {
        this.tracker = tracker;
    }
}
