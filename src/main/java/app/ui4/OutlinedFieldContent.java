/*
 * Replays a stored ScreensKt.ToggleRow call: the constructor captures the text, label, enabled and
 * read-only flags, the value-change and click callbacks and the modifier, and invoke passes them
 * all back in the same order with the composer taken from its first argument.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedFieldContent implements Function2 {
    public final String text;
    public final String label;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final boolean readOnly;
    public final Function0 onClick;
    public final q2.q_2 modifier;
    public final int changed;
    public final int changedDefault;

    public OutlinedFieldContent(String text, String label, boolean enabled, Function1 onValueChange, boolean readOnly, Function0 onClick, q2.q_2 modifier, int changed, int changedDefault) {
        this.text = text;
        this.label = label;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.readOnly = readOnly;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be an e2.s_2 and the second an Integer; otherwise a
        // ClassCastException is thrown here before anything is drawn.
        e2.s_2 composer = (e2.s_2) p1;
        ((Integer) p2).intValue();
        // changed gets bit 1 forced on before e2.b_2.D, so a stored 4 becomes 5, while
        // changedDefault is passed unchanged.
        ScreensKt.ToggleRow(this.text, this.label, this.enabled, this.onValueChange, this.readOnly, this.onClick, this.modifier, composer, e2.b_2.D(this.changed | 1), this.changedDefault);
        return ba.n_2.a;
    }
}
