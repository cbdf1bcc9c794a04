/*
 * Implements Function0 as one of two navigation actions. Each call builds a new e.g_2 event, sets
 * its a field to f.c_2.a for mode 0 or f.b_2.a for any other mode, passes it to controller.X and
 * returns ba.n_2.a.
 */
package app.capture.flow;

import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final int mode;
    public final c.i_2 controller;

    public NavigateAction(c.i_2 captureController, int i) {
        this.mode = i;
        this.controller = captureController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                e.g_2 navigationEvent = new e.g_2();
                navigationEvent.a = f.c_2.a;
                this.controller.X(navigationEvent);
                return ba.n_2.a;
            default:
                e.g_2 navigationEvent2 = new e.g_2();
                navigationEvent2.a = f.b_2.a;
                this.controller.X(navigationEvent2);
                return ba.n_2.a;
        }
    }
}
