// Adapter: R8-merged statics (Compose geometry Offset, the app's live-analysis capability check).
// The Compose members (p clip, T rememberLauncherForActivityResult, a Canvas, h, q) are written by the
// Compose adapters.
package g3;

import android.content.Context;
import androidx.compose.ui.geometry.OffsetKt;
import app.device.LiveAnalysisSupportKt;

public final class c_2 {
    private c_2() {
    }

    /** geometry Offset(x, y), packed */
    public static long e(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    /** Whether this device can analyse while it records. */
    public static boolean W(Context context) {
        return LiveAnalysisSupportKt.isLiveAnalysisSupported(context);
    }
}
