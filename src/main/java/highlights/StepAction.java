/*
 * Runs a shared action and then reports a step of -1 (mode 0) or +1 (any other mode) to onStep.
 */
package highlights;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepAction implements Function0 {
    public final int mode;
    public final Function0 action;
    public final Function1 onStep;

    public StepAction(Function0 action, Function1 onStep, int mode) {
        this.mode = mode;
        this.action = action;
        this.onStep = onStep;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // action runs before onStep in both branches; only the step value passed differs.
                this.action.invoke();
                this.onStep.invoke(-1);
                return ba.n_2.a;
            default:
                this.action.invoke();
                this.onStep.invoke(1);
                return ba.n_2.a;
        }
    }
}
