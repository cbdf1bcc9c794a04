/*
 * Commits an edited draft: invoke reads the string in valueState, writes it to the preferences as
 * the display name when branch is 0 or as the bio for any other branch, then sets editingState to
 * false, undoing the true that OpenEditorAction stores.
 */
package app.ui4;

import app.capture.g1_2;

import kotlin.jvm.functions.Function0;

import net.zaltalio.hoopclip.data.AppPreferences;

public final class SaveFieldAction implements Function0 {
    public final int branch;
    public final AppPreferences preferences;
    public final g1_2 valueState;
    public final g1_2 editingState;

    public SaveFieldAction(AppPreferences preferences, g1_2 valueState, g1_2 editingState, int branch) {
        this.branch = branch;
        this.preferences = preferences;
        this.valueState = valueState;
        this.editingState = editingState;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // If the setter throws, editingState stays true, because the flag is cleared only
                // after the write succeeds.
                this.preferences.setDisplayName((String) this.valueState.getValue());
                this.editingState.setValue(Boolean.FALSE);
                break;
            default:
                this.preferences.setBio((String) this.valueState.getValue());
                this.editingState.setValue(Boolean.FALSE);
                break;
        }
        return ba.n_2.a;
    }
}
