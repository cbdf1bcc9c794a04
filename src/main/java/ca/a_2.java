package ca;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas that write a state. Kind 13 is the progress bar's onSizeChanged: the int
 * state takes the measured width (the high half of the packed size). Kind 14 is the manual clip
 * slider's onValueChange: the double state takes the slider value in seconds.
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
        if (this.kind == 13) {
            ((MutableIntState) this.state).setIntValue((int) (((j4.j_2) arg).a >> 32));
        } else {
            ((MutableDoubleState) this.state).setDoubleValue(((Float) arg).floatValue());
        }
        return ba.n_2.a;
    }
}
