/*
 * Turns a two-argument call into a call to a target chosen by mode: modes 0 and 1 both call
 * ReelUi.loopSection, and any other mode calls ScreensKt.ContentFrame. The integer argument is
 * unboxed and ignored, and the forwarded flags come from $changed.
 */
package app.ui3;

import app.analysis.PlayerViewModel;
import app.ui4.ScreensKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int mode;
    public final int $changed;
    public final int $default;
    /**
     * synthetic and synthetic2 are cast according to mode. For modes 0 and 1 they must be a
     * PlayerViewModel and a Function0; for other modes, a q2.q_2 and an m2.t_2. Otherwise invoke
     * throws ClassCastException.
     */
    public final Object synthetic;
    public final kotlin.Function synthetic2;

    public DispatchLambda(Object obj, kotlin.Function function, int i, int i2, int i3) {
        this.mode = i3;
        this.synthetic = obj;
        this.synthetic2 = function;
        this.$changed = i;
        this.$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                e2.s_2 composer = (e2.s_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before D, so a $changed of 6 goes in as 7.
                int changedFlags = e2.b_2.D(this.$changed | 1);
                ReelUi.loopSection((PlayerViewModel) this.synthetic, (Function0) this.synthetic2, composer, changedFlags, this.$default);
                break;
            case 1:
                e2.s_2 composer2 = (e2.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = e2.b_2.D(this.$changed | 1);
                ReelUi.loopSection((PlayerViewModel) this.synthetic, (Function0) this.synthetic2, composer2, changedFlags2, this.$default);
                break;
            default:
                e2.s_2 composer3 = (e2.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = e2.b_2.D(this.$changed | 1);
                ScreensKt.ContentFrame((q2.q_2) this.synthetic, (m2.t_2) this.synthetic2, composer3, changedFlags3, this.$default);
                break;
        }
        return ba.n_2.a;
    }
}
