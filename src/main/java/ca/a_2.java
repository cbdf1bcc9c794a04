package ca;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas that write an int state. Kind 13 is the progress bar's onSizeChanged: the
 * state takes the measured width (the high half of the packed size). Kind 14 is the manual clip
 * slider's onValueChange: the state takes the slider value in whole seconds.
 */
public final class a_2 implements Function1 {
    public final Object state;
    public final int kind;

    public a_2(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        MutableIntState target = (MutableIntState) this.state;
        if (this.kind == 13) {
            target.setIntValue((int) (((j4.j_2) arg).a >> 32));
        } else {
            target.setIntValue((int) ((Float) arg).floatValue());
        }
        return ba.n_2.a;
    }
}
