// Adapter: androidx.work.impl.constraints.trackers.BatteryNotLowTracker.
package w8;

import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;

public final class a_2 extends e_2 {
    public a_2(BatteryNotLowTracker tracker) {
        super(tracker);
    }
}
