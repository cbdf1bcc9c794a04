/*
 * Captures the arguments of one of two button calls so they can be replayed later as a
 * two-argument function. The constructor chosen fixes mode, and invoke uses it to call either
 * StreamCopy.actionButton (mode 0) or CaptureScreenKt.StepButton (mode 1) with the stored fields.
 * The shared value field carries a t_2 in mode 0 and a String in mode 1, and the casts in invoke
 * rely on that pairing.
 */
package app.blur;

import app.camera.dispatch.StreamCopy;
import app.capture.flow.CaptureScreenKt;

import ba.n_2;

import app.capture.b_2;
import app.capture.s_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.media.session.t_2;

import q2.q_2;

public final class ArgumentWrapper implements Function2 {
    public final int mode;
    public final Object value;
    public final Function0 block;
    public final q_2 modifier;
    public final boolean flag;
    public final int bits;
    public final int extraBits;

    public ArgumentWrapper(Function0 function0, q_2 modifier, boolean z, t_2 composableLambda, int i, int i2) {
        this.mode = 0;
        this.block = function0;
        this.modifier = modifier;
        this.flag = z;
        this.value = composableLambda;
        this.bits = i;
        this.extraBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).intValue();
        // Both branches pass bits with its lowest bit forced on through b_2.D, so bits 6 becomes 7
        // and bits 7 stays 7. Any mode other than 0 takes the StepButton path.
        switch (this.mode) {
            case 0:
                StreamCopy.actionButton(this.block, this.modifier, this.flag, (t_2) this.value, composer, b_2.D(this.bits | 1), this.extraBits);
                return n_2.a;
            default:
                CaptureScreenKt.StepButton((String) this.value, this.block, this.modifier, this.flag, composer, b_2.D(this.bits | 1), this.extraBits);
                return n_2.a;
        }
    }

    public ArgumentWrapper(String str, Function0 function0, q_2 modifier, boolean z, int i, int i2) {
        this.mode = 1;
        this.value = str;
        this.block = function0;
        this.modifier = modifier;
        this.flag = z;
        this.bits = i;
        this.extraBits = i2;
    }
}
