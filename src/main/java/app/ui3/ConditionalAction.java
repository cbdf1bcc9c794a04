/*
 * Runs the wrapped action on invoke only when compact is false. In compact mode the call does
 * nothing and still returns Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean $compact;
    public final Function0 $performAction;

    public ConditionalAction(Function0 performAction, boolean compact) {
        this.$compact = compact;
        this.$performAction = performAction;
    }

    @Override
    public final Object invoke() {
        if (!this.$compact) {
            this.$performAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
