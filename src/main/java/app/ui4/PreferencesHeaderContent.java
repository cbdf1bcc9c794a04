/*
 * Replays one ScreensKt.ProfileHeader call with the stored preferences, flags, flagsDefault and
 * modifier, taking the composer from invoke's first argument.
 */
package app.ui4;

import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.AppPreferences;

public final class PreferencesHeaderContent implements Function2 {
    public final AppPreferences preferences;
    public final int flags;
    public final int flagsDefault;
    public final q2.q_2 modifier;
    public final int changed;

    public PreferencesHeaderContent(AppPreferences preferences, int flags, int flagsDefault, q2.q_2 modifier, int changed) {
        this.preferences = preferences;
        this.flags = flags;
        this.flagsDefault = flagsDefault;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        e2.s_2 composer = (e2.s_2) p1;
        ((Integer) p2).intValue();
        // The final argument is always the literal 0 rather than a stored value, and changed gets
        // bit 1 forced on, so a stored 2 enters e2.b_2.D as 3.
        ScreensKt.ProfileHeader(this.preferences, this.flags, this.flagsDefault, this.modifier, composer, e2.b_2.D(this.changed | 1), 0);
        return ba.n_2.a;
    }
}
