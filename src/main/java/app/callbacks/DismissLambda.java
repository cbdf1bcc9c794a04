package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A back or dismiss action that hands on to the given callback; kind names the place that built it. */
public final class DismissLambda implements Function0 {
    public final Function0 action;
    public final int kind;

    public DismissLambda(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
