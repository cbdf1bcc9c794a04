/*
 * Two-argument wrapper that replays TextFieldContent.render with the stored inputs, taking the
 * composer from p1. All fields are final, so each invoke renders with the same inputs.
 */
package app.menu;

import kotlin.jvm.functions.Function2;
import app.reflect.k_2;

public final class TextFieldLambda extends k_2 implements Function2 {
    public final String text;
    public final Function2 content;
    public final c6.c_2 textStyle;
    public final boolean enabled;
    public final boolean readOnly;
    public final k1.k_2 source;
    public final l1.q0_2 colors;
    public final b2.x5_2 keyboard;
    public final m2.t_2 textLayout;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldLambda(String text, Function2 content, c6.c_2 textStyle, boolean enabled, boolean readOnly, k1.k_2 source, l1.q0_2 colors, b2.x5_2 keyboard, m2.t_2 textLayout, int changedFlags, int defaultFlags) {
        super(2);
        this.text = text;
        this.content = content;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.source = source;
        this.colors = colors;
        this.keyboard = keyboard;
        this.textLayout = textLayout;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        e2.s_2 composer = (e2.s_2)p1;
        ((Number)p2).intValue();
        // changedFlags gets bit 1 forced on before e2.b_2.D, while defaultFlags passes through D
        // as is. For example, changedFlags 6 becomes 7 before D. render receives both results, so
        // keep them distinct.
        int changed = e2.b_2.D(this.changedFlags | 1);
        int defaults = e2.b_2.D(this.defaultFlags);
        TextFieldContent.render(this.text, this.content, this.textStyle, this.enabled, this.readOnly, this.source, this.colors, this.keyboard, this.textLayout, composer, changed, defaults);
        return ba.n_2.a;
    }
}
