/*
 * Implements a two-argument coroutine body on ha.i_2 that reports a check on stateHolder to
 * callback. Each invoke builds a fresh instance through create with the given continuation, then
 * runs invokeSuspend once with ba.n_2.a. It returns ba.n_2.a whatever invokeSuspend gives back.
 * Mode 0 passes true when the holder has a non-null NavigationTab value. Mode 1 passes true when
 * the holder's CaptureStep value is null.
 */
package app.capture.flow;

import a.a_2;

import app.capture2.NavigationTab;
import app.ui4.CaptureStep;

import app.capture.g1_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateCheckCoroutine extends ha.i_2 implements Function2 {
    public final int mode;
    public final Function1 callback;
    public final g1_2 stateHolder;

    public StateCheckCoroutine(Function1 function1, g1_2 mutableState, fa.c_2 continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.callback = function1;
        this.stateHolder = mutableState;
    }

    @Override
    public final fa.c_2 create(Object obj, fa.c_2 continuation) {
        switch (this.mode) {
            case 0:
                return new StateCheckCoroutine(this.callback, this.stateHolder, continuation, 0);
            default:
                // Any mode other than 0 is copied as 1. Both of those take the default branches,
                // so behavior is unchanged.
                return new StateCheckCoroutine(this.callback, this.stateHolder, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        fa.c_2 continuation = (fa.c_2) obj2;
        switch (this.mode) {
            case 0:
                // The first argument is cast to ya.t_2 before create, even though create ignores
                // it.
                StateCheckCoroutine stateCheckCoroutine = (StateCheckCoroutine) create((ya.t_2) obj, continuation);
                ba.n_2 unit = ba.n_2.a;
                stateCheckCoroutine.invokeSuspend(unit);
                return unit;
            default:
                StateCheckCoroutine stateCheckCoroutine2 = (StateCheckCoroutine) create((ya.t_2) obj, continuation);
                ba.n_2 unit2 = ba.n_2.a;
                stateCheckCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                Object coroutineSingletons = ga.a_2.COROUTINE_SUSPENDED;
                // a_2.X receives the incoming result first, before the holder is read.
                a_2.X(obj);
                // The value is read once per run. A non-null value of another type would throw
                // ClassCastException at the cast.
                this.callback.invoke(Boolean.valueOf(((NavigationTab) this.stateHolder.getValue()) != null));
                return ba.n_2.a;
            default:
                Object coroutineSingletons2 = ga.a_2.COROUTINE_SUSPENDED;
                a_2.X(obj);
                // This is the inverse sense of mode 0: true means the holder is empty.
                this.callback.invoke(Boolean.valueOf(((CaptureStep) this.stateHolder.getValue()) == null));
                return ba.n_2.a;
        }
    }
}
