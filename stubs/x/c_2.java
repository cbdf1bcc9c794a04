// Adapter: R8-merged statics of package x. Here: D = Guava Preconditions.checkPositionIndex, G = Tink
// Bytes.concat; Compose: T = rememberScrollState, g0/P = verticalScroll/horizontalScroll, m = Size(w, h)
// packed, s = TopAppBarDefaults.topAppBarColors, h = Dialog (see FoundationStatics); H = kotlin io copyTo. The app's own
// composables merged in here (b empty state, c error state) are ui.Components; l is app.components LargeTitle, i its SecondaryButton. CameraX: K = ContextUtil.getApplicationContext.
package x;

import com.google.common.base.Preconditions;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;

public final class c_2 {
    private c_2() {
    }

    public static int D(int index, int size) {
        return Preconditions.checkPositionIndex(index, size);
    }

    public static byte[] G(byte[]... chunks) throws GeneralSecurityException {
        return Bytes.concat(chunks);
    }

    /** The app's time label (m:ss), as app.camera.dispatch.StreamCopy.formatTime. */
    public static String J(double seconds) {
        return app.camera.dispatch.StreamCopy.formatTime(seconds);
    }

    /** AppCard(content): see AppCards. */
    public static void a(Object content, androidx.compose.runtime.Composer composer, int changed) {
        AppCards.appCard(content, l1.Glue.composer(composer), 0);
    }

    public static g1.k1_2 T(androidx.compose.runtime.Composer composer) {
        return new g1.k1_2(FoundationStatics.rememberScroll(l1.Glue.composer(composer), 0));
    }

    public static q2.q_2 g0(androidx.compose.ui.Modifier modifier, g1.k1_2 state) {
        return FoundationStatics.verticalScroll(modifier, state.real);
    }

    public static q2.q_2 P(androidx.compose.ui.Modifier modifier, g1.k1_2 state) {
        return FoundationStatics.horizontalScroll(modifier, state.real);
    }

    public static long m(float width, float height) {
        return FoundationStatics.size(width, height);
    }

    /** The app's large tab title (app.components LargeTitle); defaults bit 1: modifier. */
    public static void l(int changed, int defaults, androidx.compose.runtime.Composer composer, String text,
            androidx.compose.ui.Modifier modifier) {
        app.components.ButtonsKt.LargeTitle(text, modifier, l1.Glue.composer(composer), 0, defaults & 2);
    }

    /** The app's primary button with a label slot (see FoundationStatics.primaryButton); defaults bits 1-2: modifier, enabled. */
    public static void j(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        FoundationStatics.primaryButton(onClick, (defaults & 2) != 0 ? null : modifier, (defaults & 4) != 0 || enabled, content,
                l1.Glue.composer(composer), 0);
    }

    /** The app's secondary text button (app.components SecondaryButton). */
    public static void i(String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        app.components.ButtonsKt.SecondaryButton(text, onClick, modifier, l1.Glue.composer(composer), 0, 0);
    }

    /** The app's empty state; defaults bits 2-4: actionLabel, onAction, modifier. */
    public static void b(String title, String message, String actionLabel, kotlin.jvm.functions.Function0 onAction,
            androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ui.Components.EmptyState(title, message, actionLabel, onAction, modifier, l1.Glue.composer(composer), 0, defaults);
    }

    /** The app's error state. */
    public static void c(String title, String message, String actionLabel, kotlin.jvm.functions.Function0 onAction,
            androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        ui.Components.ErrorState(title, message, actionLabel, onAction, modifier, l1.Glue.composer(composer), 0);
    }

    public static app.ui.content.i6_2 s(androidx.compose.runtime.Composer composer) {
        return app.ui.content.AppBars.colors(l1.Glue.composer(composer), 0);
    }

    public static void h(kotlin.jvm.functions.Function0 onDismissRequest, n4.p_2 properties, Object content,
            androidx.compose.runtime.Composer composer, int changed) {
        FoundationStatics.dialog(onDismissRequest, properties, content, l1.Glue.composer(composer), 0);
    }

    public static long H(java.io.InputStream input, java.io.OutputStream output) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }

    /** CameraX ContextUtil.getApplicationContext. */
    public static android.content.Context K(android.content.Context context) {
        return androidx.camera.core.impl.utils.ContextUtil.getApplicationContext(context);
    }
}
