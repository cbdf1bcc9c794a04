/*
 * Draws the capture video area for the padding passed to invoke, and session and showVideo pick
 * one of two layouts. Both layouts use the same node setup sequence: hash composer.S, read
 * composer.l(), build the modifier, call k(factory) or n0() depending on R, then write the measure
 * policy, local map and modifier. The video layout asks repository for the session's file and
 * hands it to SessionScreensKt.PlayerContent.
 */
package app.ui3;

import java.io.File;

import app.blur.BlurModifiers;
import app.ui4.ColorPalette;
import app.ui2.SessionScreensKt;

import kotlin.jvm.functions.Function3;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;

/**
 * Content lambda for the capture video area. It shows a text box when there is nothing to play,
 * otherwise a column holding the player and the ClipScreens.detailBarContent card.
 */
public final class CaptureVideoContent implements Function3 {
    public final SessionRepository repository;
    public final CaptureSession session;
    public final boolean showVideo;

    public CaptureVideoContent(CaptureSession captureSession, boolean z, SessionRepository sessionRepository) {
        this.session = captureSession;
        this.showVideo = z;
        this.repository = sessionRepository;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        l1.q0_2 padding = (l1.q0_2) obj;
        e2.s_2 composer = (e2.s_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        pa.j_2.e("padding", padding);
        // Bits 1-2 (mask 6) are filled in only when the caller left them at 0: they become 4 if
        // composer.f(padding) is true, else 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(padding) ? 4 : 2;
        }
        // Content is emitted only when Q returns true for bit 0 and for the check that bits under
        // mask 19 are not exactly 18. For example, a value of 18 passes false for both, and the
        // else branch calls T instead.
        if (composer.Q(intValue & 1, (intValue & 19) != 18)) {
            q2.n_2 modifier = q2.n_2.a;
            CaptureSession captureSession = this.session;
            // A null session or a false showVideo leads to the message box, so the video branch
            // can pass session to videoFile without its own null check.
            if (captureSession == null || !this.showVideo) {
                composer.Z(-305438362);
                q2.q_2 boxModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.h(modifier, padding), 24);
                m3.f0_2 measurePolicy = l1.p_2.e(q2.b_2.i, false);
                int keyHash = Long.hashCode(composer.S);
                e2.v1_2 localMap = composer.l();
                q2.q_2 materialized = q2.a_2.c(composer, boxModifier);
                o3.j_2.l.getClass();
                o3.n_2 factory = o3.i_2.b;
                composer.d0();
                if (composer.R) {
                    composer.k(factory);
                } else {
                    composer.n0();
                }
                e2.b_2.A(composer, measurePolicy, o3.i_2.e);
                e2.b_2.A(composer, localMap, o3.i_2.d);
                o3.h_2 block = o3.i_2.f;
                // The i_2.f block runs again when R is set or when the value from N differs from
                // keyHash, so an unchanged hash skips it.
                if (composer.R || !pa.j_2.a(composer.N(), Integer.valueOf(keyHash))) {
                    a8.d_2.r(keyHash, composer, keyHash, block);
                }
                e2.b_2.A(composer, materialized, o3.i_2.c);
                b2.d6_2.b("录像文件不存在", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                // This branch ends with p(true) then p(false). The video branch calls p(false)
                // right after its Z and p(true) after its content, so keep each branch's pairing
                // if steps are moved.
                composer.p(true);
                composer.p(false);
            } else {
                composer.Z(-305299017);
                composer.p(false);
                q2.q_2 columnModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(BlurModifiers.applyBlur(x.c_2.g0(androidx.compose.foundation.layout.a_2.h(modifier, padding), x.c_2.T(composer))), 16, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32, 7);
                l1.w_2 columnPolicy = l1.u_2.a(l1.j_2.g(24), q2.b_2.e0, composer, 6);
                int keyHash2 = Long.hashCode(composer.S);
                e2.v1_2 localMap2 = composer.l();
                q2.q_2 materialized2 = q2.a_2.c(composer, columnModifier);
                o3.j_2.l.getClass();
                o3.n_2 factory2 = o3.i_2.b;
                composer.d0();
                if (composer.R) {
                    composer.k(factory2);
                } else {
                    composer.n0();
                }
                e2.b_2.A(composer, columnPolicy, o3.i_2.e);
                e2.b_2.A(composer, localMap2, o3.i_2.d);
                o3.h_2 block2 = o3.i_2.f;
                if (composer.R || !pa.j_2.a(composer.N(), Integer.valueOf(keyHash2))) {
                    a8.d_2.r(keyHash2, composer, keyHash2, block2);
                }
                e2.b_2.A(composer, materialized2, o3.i_2.c);
                File videoFile = this.repository.videoFile(captureSession);
                // PlayerContent receives the file with a modifier built from fraction 1.0f, the
                // value 220 and ColorPalette.cornerRadius; the other arguments and the three flag
                // ints are fixed constants.
                SessionScreensKt.PlayerContent(videoFile, g3.c_2.p(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 220), r1.e_2.b(ColorPalette.cornerRadius)), null, null, true, false, true, true, null, null, true, null, null, false, false, composer, 14180352, 24576, 0, 2080556);
                x.c_2.a(ClipScreens.detailBarContent, composer, 6);
                composer.p(true);
            }
        } else {
            composer.T();
        }
        return ba.n_2.a;
    }
}
