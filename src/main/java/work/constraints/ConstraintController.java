/*
 * Base for constraint checks. Subclasses supply a limit code, decide from a tracker value whether
 * the constraint is unmet, and pick the work specs they apply to.
 */
package work.constraints;

import app.reflect.j_2;

import w8.e_2;

import app.media3.o_2;

public abstract class ConstraintController {
    public final e_2 tracker;

    public ConstraintController(e_2 tracker) {
        j_2.e("tracker", tracker);
        this.tracker = tracker;
    }

    public abstract int getLimit();

    public abstract boolean isUnmet(Object obj);

    public abstract boolean matchesWorkSpec(o_2 workSpec);
}
