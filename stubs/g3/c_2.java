// Adapter: R8-merged statics (Compose geometry Offset, ui.draw clip, the app's live-analysis capability check).
// The Compose members (p clip, T rememberLauncherForActivityResult, a Canvas, h, q) are written by the
// Compose adapters.
package g3;

import android.content.Context;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.Shape;
import app.device.LiveAnalysisSupportKt;

public final class c_2 {
    private c_2() {
    }

    /** geometry Offset(x, y), packed */
    public static long e(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    /** Modifier.clip(shape) */
    public static q2.q_2 p(Modifier modifier, Shape shape) {
        return q2.q_2.of(ClipKt.clip(q2.q_2.unwrap(modifier), shape));
    }

    /** Whether this device can analyse while it records. */
    public static boolean W(Context context) {
        return LiveAnalysisSupportKt.isLiveAnalysisSupported(context);
    }
}
