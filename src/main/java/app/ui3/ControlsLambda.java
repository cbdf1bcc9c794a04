/*
 * Captures two colours, three callbacks and a modifier, and on invoke forwards them all to
 * ReelUi.progressBar with e2.b_2.D(1) as its flag argument.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ControlsLambda implements Function2 {
    public final long colorStart;
    public final long colorEnd;
    public final Function0 onClick;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final q2.q_2 modifier;

    public ControlsLambda(long colorStart, long colorEnd, Function0 onClick, Function1 onChange, Function0 onDismiss,
            q2.q_2 modifier, int unused) {
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
        this.onClick = onClick;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        e2.s_2 composer = (e2.s_2) o;
        ((Integer) o1).getClass();
        int changed = e2.b_2.D(1);
        ReelUi.progressBar(this.colorStart, colorEnd, onClick, onChange, onDismiss, modifier, composer, changed);
        return ba.n_2.a;
    }
}
