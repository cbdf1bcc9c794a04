/*
 * Captures every argument of a CaptureScreenKt.VideoButton call, including shape, elevation, color
 * and alpha. It replays the call with the composer passed to invoke.
 */
package app.capture.flow;

import app.capture.b_2;
import app.capture.s_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q2.q_2;
import c3.f_2;
import x2.t_2;

import ba.n_2;

public final class ToggleLambda implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final q_2 content;
    public final boolean enabled;
    public final boolean selected;
    public final f_2 shape;
    public final boolean checked;
    public final float elevation;
    public final t_2 color;
    public final float alpha;
    public final int flags;
    public final int padding;

    public ToggleLambda(String str, Function0 function0, q_2 modifier, boolean z, boolean z2, f_2 shape, boolean z3, float f, t_2 color, float f2, int i, int i2) {
        this.label = str;
        this.onClick = function0;
        this.content = modifier;
        this.enabled = z;
        this.selected = z2;
        this.shape = shape;
        this.checked = z3;
        this.elevation = f;
        this.color = color;
        this.alpha = f2;
        this.flags = i;
        this.padding = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        // Arguments keep constructor order, with the composer and the flag word after alpha and
        // padding last. Because flags is ORed with 1 first, a stored 0 reaches b_2.D as 1 and a
        // stored 6 as 7.
        CaptureScreenKt.VideoButton(this.label, this.onClick, this.content, this.enabled, this.selected, this.shape, this.checked, this.elevation, this.color, this.alpha, composer, b_2.D(this.flags | 1), this.padding);
        return n_2.a;
    }
}
