/*
 * Replays a ScreensKt.TextInputDialog call with the stored label, hint, enabled flag and the
 * value-change, confirm and dismiss callbacks, using the composer passed to invoke.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String label;
    public final String hint;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public TextFieldContent(String label, String hint, Function1 onValueChange, boolean enabled, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.label = label;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        e2.s_2 composer = (e2.s_2) p1;
        ((Integer) p2).intValue();
        // The flags value is the fixed 28039 given to e2.b_2.D, not anything taken from the
        // constructor, so every invocation passes the same flags.
        ScreensKt.TextInputDialog(this.label, this.hint, this.onValueChange, this.enabled, this.onConfirm, this.onDismiss, composer, e2.b_2.D(28039));
        return ba.n_2.a;
    }
}
