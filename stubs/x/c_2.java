// Adapter: R8-merged statics of package x. Here: D = Guava Preconditions.checkPositionIndex, G = Tink
// Bytes.concat; Compose: T = rememberScrollState, g0/P = verticalScroll/horizontalScroll, m = Size(w, h)
// packed, s = TopAppBarDefaults.topAppBarColors (see FoundationStatics); CameraX: K = ContextUtil.getApplicationContext.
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

    public static app.ui.content.i6_2 s(androidx.compose.runtime.Composer composer) {
        return app.ui.content.AppBars.colors(l1.Glue.composer(composer), 0);
    }

    /** CameraX ContextUtil.getApplicationContext. */
    public static android.content.Context K(android.content.Context context) {
        return androidx.camera.core.impl.utils.ContextUtil.getApplicationContext(context);
    }
}
