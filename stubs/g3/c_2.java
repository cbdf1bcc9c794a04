// Adapter: R8-merged statics (Compose geometry Offset, ui.draw clip and q = clipToBounds, activity-compose
// rememberLauncherForActivityResult, the app's live-analysis capability check, a = Canvas).
package g3;

import android.content.Context;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.Shape;
import app.device.LiveAnalysisSupportKt;
import kotlin.jvm.functions.Function1;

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

    /** Modifier.clipToBounds() */
    public static q2.q_2 q(Modifier modifier) {
        return q2.q_2.of(ClipKt.clipToBounds(q2.q_2.unwrap(modifier)));
    }

    /** Whether this device can analyse while it records. */
    public static boolean W(Context context) {
        return LiveAnalysisSupportKt.isLiveAnalysisSupported(context);
    }

    /** rememberLauncherForActivityResult (activity-compose); the launcher under its renamed name c.i_2. */
    public static c.i_2 T(ActivityResultContract contract, Function1 onResult, Object composer, int changed) {
        c.i_2 launcher = new c.i_2(ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, e2.s_2.unwrap(composer), changed));
        if (composer instanceof e2.s_2) ((e2.s_2) composer).sync();
        return launcher;
    }

    /** Canvas(modifier, onDraw); onDraw gets the DrawScope adapter (z2.d_2). */
    public static void a(Modifier modifier, kotlin.jvm.functions.Function1 onDraw, androidx.compose.runtime.Composer composer, int changed) {
        c0.ComposeStatics.canvas(modifier, onDraw, l1.Glue.composer(composer), 0);
    }
}
