/*
 * Replays a ScreensKt.SettingsPanel call for the stored preferences and modifier. The branch given
 * at construction picks a case in invoke, but all three cases make the identical call with the
 * same arguments, so the branch value does not change what is drawn.
 */
package app.ui4;

import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.AppPreferences;

public final class PreferencesPanelContent implements Function2 {
    public final int branch;
    public final AppPreferences preferences;
    public final q2.q_2 modifier;
    public final int changed;

    public PreferencesPanelContent(AppPreferences preferences, q2.q_2 modifier, int changed, int branch) {
        this.branch = branch;
        this.preferences = preferences;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.branch) {
            case 0: {
                // The casts fail before any drawing if the arguments are not an e2.s_2 and an
                // Integer.
                e2.s_2 composer = (e2.s_2) p1;
                ((Integer) p2).intValue();
                // changed is OR-ed with 1 before e2.b_2.D: 0 goes in as 1, 8 as 9.
                ScreensKt.SettingsPanel(this.preferences, this.modifier, composer, e2.b_2.D(this.changed | 1));
                break;
            }
            case 1: {
                e2.s_2 composer = (e2.s_2) p1;
                ((Integer) p2).intValue();
                ScreensKt.SettingsPanel(this.preferences, this.modifier, composer, e2.b_2.D(this.changed | 1));
                break;
            }
            default: {
                e2.s_2 composer = (e2.s_2) p1;
                ((Integer) p2).intValue();
                ScreensKt.SettingsPanel(this.preferences, this.modifier, composer, e2.b_2.D(this.changed | 1));
                break;
            }
        }
        return ba.n_2.a;
    }
}
