// Adapter: R8-merged statics under the renamed name app.camera.CameraUtil: activity-compose's
// BackHandler (handleBack, backHandler) and the TextUnit `sp` (millisFor, packed). The callers pass
// BackHandler's `enabled` as the false placeholder of a defaulted parameter (their changed bits mark
// only onBack), so its default, true, is used.
package app.camera;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class CameraUtil {
    private CameraUtil() {}

    public static void handleBack(boolean enabledPlaceholder, Function0 onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(true, onBack, l1.Glue.composer(composer), 0, 0);
    }

    public static void backHandler(boolean enabledPlaceholder, Function0 onBack, Composer composer, int changed) {
        handleBack(enabledPlaceholder, onBack, composer, changed);
    }

    /** `value.sp` in its packed form. */
    public static long millisFor(int value) {
        return units.TextUnits.sp(value);
    }
}
