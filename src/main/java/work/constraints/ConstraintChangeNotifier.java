/*
 * Turns each new tracker value into a constraint state for a listener. An unmet value yields a b_2
 * carrying the controller's limit; a met value yields the shared a_2.a.
 */
package work.constraints;

import ab.s_2;
import ab.t_2;

import u8.a_2;
import u8.b_2;
import u8.c_2;

public final class ConstraintChangeNotifier {
    public final ConstraintController controller;
    public final t_2 listener;

    public ConstraintChangeNotifier(ConstraintController controller, t_2 listener) {
        this.controller = controller;
        this.listener = listener;
    }

    public final void onStateChanged(Object value) {
        // For example, a ModeConstraintController in mode 4 given false is unmet, so the listener
        // receives b_2(9).
        boolean unmet = this.controller.isUnmet(value);
        c_2 state =
                unmet ? new b_2(this.controller.getLimit()) : a_2.a;
        ((s_2) this.listener).j(state);
    }
}
