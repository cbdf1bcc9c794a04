/*
 * Replays one of two calls that take only a modifier: mode 0 calls Rounding.roundedSurface and any
 * other mode calls CaptureScreenKt.captureScreen, each with the stored modifier and b_2.D(1).
 */
package app.blur;

import app.capture.flow.CaptureScreenKt;
import app.shape.Rounding;

import ba.n_2;

import app.capture.b_2;
import app.capture.s_2;

import q2.q_2;

import kotlin.jvm.functions.Function2;

public final class BlurAction implements Function2 {
    public final int mode;
    public final q_2 modifier;

    public BlurAction(q_2 modifier, int i, int i2) {
        this.mode = i2;
        this.modifier = modifier;
    }

    @Override

    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).intValue();
        // The second invoke argument is unboxed and then discarded, so only its type matters; a
        // non-Integer fails the cast.
        switch (this.mode) {
            case 0:
                Rounding.roundedSurface(this.modifier, composer, b_2.D(1));
                return n_2.a;
            default:
                CaptureScreenKt.captureScreen(this.modifier, composer, b_2.D(1));
                return n_2.a;
        }
    }
}
