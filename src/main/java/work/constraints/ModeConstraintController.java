/*
 * A single controller class whose mode selects which work-spec field it matches, how a tracker
 * value counts as unmet, and which limit it reports. Modes 0, 1 and anything above 3 judge a
 * Boolean, which is unmet when false. Modes 2 and 3 judge a d_2 network state. The limit is fixed
 * at construction: 5 from the one-argument constructor (mode 1), 7 for modes 2 and 3, 9 for mode
 * 4, and 6 for any other mode.
 */
package work.constraints;

import android.os.Build;

import app.reflect.j_2;

import u8.d_2;

import w8.a_2;
import w8.e_2;

import app.media3.o_2;

public final class ModeConstraintController extends ConstraintController {
    public final int mode;
    public final int limit;

    public ModeConstraintController(a_2 tracker) {
        super(tracker);
        this.mode = 1;
        j_2.e("tracker", tracker);
        this.limit = 5;
    }

    /**
     * A mode of 1 passed here gets limit 6, not the 5 from the other constructor; mode 0 and modes
     * above 4 also get 6.
     */
    public ModeConstraintController(e_2 tracker, int mode) {
        super(tracker);
        switch (mode) {
            case 2:
                j_2.e("tracker", tracker);
                this.mode = mode;
                this.limit = 7;
                break;
            case 3:
                j_2.e("tracker", tracker);
                this.mode = mode;
                this.limit = 7;
                break;
            case 4:
                j_2.e("tracker", tracker);
                this.mode = mode;
                this.limit = 9;
                break;
            default:
                j_2.e("tracker", tracker);
                this.mode = mode;
                this.limit = 6;
                break;
        }
    }

    @Override
    public int getLimit() {
        // Every branch returns the same field, so the limit depends only on which constructor and
        // mode set it.
        switch (this.mode) {
            case 0:
                return this.limit;
            case 1:
                return this.limit;
            case 2:
                return this.limit;
            case 3:
                return this.limit;
            default:
                return this.limit;
        }
    }

    @Override
    public boolean matchesWorkSpec(o_2 workSpec) {
        switch (this.mode) {
            case 0:
                return workSpec.j.b;
            case 1:
                return workSpec.j.d;
            case 2:
                return workSpec.j.a == 2;
            case 3:
                int networkType = workSpec.j.a;
                // Mode 3 matches network type 3 on any SDK, but type 6 only from SDK 30 upward.
                return networkType == 3 || Build.VERSION.SDK_INT >= 30 && networkType == 6;
            default:
                return workSpec.j.e;
        }
    }

    @Override
    public boolean isUnmet(Object value) {
        switch (this.mode) {
            case 0:
                // A null value throws NullPointerException when unboxed in every Boolean mode.
                return !((Boolean) value).booleanValue();
            case 1:
                return !((Boolean) value).booleanValue();
            case 2:
                d_2 networkState = (d_2) value;
                j_2.e("value", networkState);
                // Mode 2 is unmet when field a or field b of the state is false.
                return !networkState.a || !networkState.b;
            case 3:
                d_2 networkState1 = (d_2) value;
                j_2.e("value", networkState1);
                // Mode 3 is unmet when a is false or c is true; for example a=true, c=true is
                // unmet.
                return !networkState1.a || networkState1.c;
            default:
                return !((Boolean) value).booleanValue();
        }
    }
}
