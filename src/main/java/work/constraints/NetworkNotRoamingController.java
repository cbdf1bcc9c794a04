/*
 * Constraint controller for work specs whose network type is 4. A network state is unmet unless
 * its fields a and d are both true, and the reported limit is 7.
 */
package work.constraints;

import p8.o_2;

import app.reflect.j_2;

import u8.d_2;

import w8.e_2;

public final class NetworkNotRoamingController extends ConstraintController {
    public final int limit = 7;

    static {
        String tag = o_2.f("NetworkNotRoamingCtrlr");
        j_2.d("tagWithPrefix(\"NetworkNotRoamingCtrlr\")", tag);
    }

    public NetworkNotRoamingController(e_2 tracker) {
        super(tracker);
        j_2.e("tracker", tracker);
    }

    @Override
    public int getLimit() {
        return this.limit;
    }

    @Override
    public boolean matchesWorkSpec(app.media3.o_2 workSpec) {
        return workSpec.j.a == 4;
    }

    @Override
    public boolean isUnmet(Object value) {
        d_2 networkState = (d_2) value;
        j_2.e("value", networkState);
        // For example, a=false is unmet whatever d holds; only a=true with d=true passes.
        return !networkState.a || !networkState.d;
    }
}
