// Adapter: androidx.work.impl.model.WorkSpec as the constraint controllers read it (j = its constraints).
package app.media3;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;

public final class o_2 {
    public final WorkSpec spec;
    public final Limits j;

    public o_2(WorkSpec spec) {
        this.spec = spec;
        this.j = new Limits(spec.constraints);
    }

    /**
     * Adapter: androidx.work.Constraints. a = required network type as 1 + its ordinal (NOT_REQUIRED 1,
     * CONNECTED 2, UNMETERED 3, NOT_ROAMING 4, METERED 5, TEMPORARILY_UNMETERED 6); b = requires charging,
     * c = requires device idle, d = requires battery not low, e = requires storage not low.
     */
    public static final class Limits {
        public final int a;
        public final boolean b;
        public final boolean c;
        public final boolean d;
        public final boolean e;

        public Limits(Constraints constraints) {
            this.a = constraints.getRequiredNetworkType().ordinal() + 1;
            this.b = constraints.requiresCharging();
            this.c = constraints.requiresDeviceIdle();
            this.d = constraints.requiresBatteryNotLow();
            this.e = constraints.requiresStorageNotLow();
        }
    }
}
