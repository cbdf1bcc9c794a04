package exports;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import ha.SuspendLambda;

import runtime.MutableValue;

/**
 * Effect body of the session review screen: kind 2 clears the selected event id when the selected
 * event no longer exists.
 */
public final class ExportMessage extends SuspendLambda implements Function2 {
    public final MutableValue state;
    public final int kind;

    public ExportMessage(MutableValue state, Continuation c, int kind) {
        super(2, c);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation c) {
        return new ExportMessage(this.state, c, this.kind);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ExportMessage) create(p1, (Continuation) p2)).invokeSuspend(ba.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a.a_2.X(result);
        this.state.setValue(null);
        return ba.n_2.a;
    }
}
