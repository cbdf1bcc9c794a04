/*
 * Holds every argument of one ScreensKt.NavigationRow call so the row can be drawn again later:
 * invoke takes the composer from its first argument and replays the stored title, subtitle, hint,
 * enabled flag, value, modifier and click callback unchanged.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final boolean enabled;
    public final long value;
    public final q2.q_2 modifier;
    public final Function0 onClick;
    public final int changed;
    public final int changedDefault;

    public ButtonContent(String title, String subtitle, String hint, boolean enabled, long value, q2.q_2 modifier, Function0 onClick, int changed, int changedDefault) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.enabled = enabled;
        this.value = value;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        e2.s_2 composer = (e2.s_2) p1;
        ((Integer) p2).intValue();
        // Only the changed flags differ from what was stored: bit 1 is forced on before e2.b_2.D,
        // so a stored 6 goes in as 7 and a stored 7 stays 7, while changedDefault passes through
        // as is.
        ScreensKt.NavigationRow(this.title, this.subtitle, this.hint, this.enabled, this.value, this.modifier, this.onClick, composer, e2.b_2.D(this.changed | 1), this.changedDefault);
        return ba.n_2.a;
    }
}
