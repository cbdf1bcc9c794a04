/*
 * Closes a dialog by setting its state to false, then opens the system application details
 * settings screen for this app's own package using the stored Context.
 */
package app.capture2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenAppSettingsAction implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState dialogState;

    public OpenAppSettingsAction(Context context, MutableState mutableState, int kind) {

        this.kind = kind;
        this.context = context;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Any value of kind, 0 or otherwise, takes the same steps.
        switch (kind) {
            case 0:
                // The state is cleared before startActivity runs, so the dialog closes even if
                // starting the activity throws.
                this.dialogState.setValue(false);
                Context context = this.context;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package-scheme URI carries this app's package name, which tells the settings
                // screen which app to show.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                return Unit.INSTANCE;
            default:
                this.dialogState.setValue(false);
                Context context2 = this.context;
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", context2.getPackageName(), null));
                context2.startActivity(intent2);
                return Unit.INSTANCE;
        }
    }
}
