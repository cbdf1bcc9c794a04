/*
 * Composable body with two variants chosen by kind, storing every slot as Object and casting back
 * per variant. Kind 0, which CaptureScreen builds with its shared holders, calls j3_2.a around a
 * NavigationBarContent made from the theme object and those holders. It does so only when
 * showOverlay is set and the Q check succeeds. Kind 1 forwards a session, its file, a q2.q_2
 * value, the flag and three callbacks to SessionScreensKt.SessionCard. Which type each slot holds
 * depends solely on which constructor ran.
 */
package app.screen;

import app.ui2.SessionScreensKt;

import app.ui.content.j3_2;
import app.ui.content.p0_2;
import app.ui.content.r0_2;

import ba.Unit;

import app.capture.g1_2;
import app.capture.n1_2;
import app.capture.s_2;

import java.io.File;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l1.e1_2;

import app.media.session.y_2;

import net.zaltalio.hoopclip.data.CaptureSession;

public final class SessionOverlayContent implements Function2 {
    public final Object file;
    public final Object session;
    public final Object quality;
    public final boolean showOverlay;
    public final Object onDismiss;
    public final Object onRetry;
    public final Object onComplete;
    public final int kind;

    /**
     * The kind argument is not stored: this constructor always sets kind 1.
     */
    public SessionOverlayContent(CaptureSession session, File file, q2.q_2 quality, boolean showOverlay, Function0 onDismiss, Function0 onRetry, Function0 onComplete, int kind) {
        this.kind = 1;
        this.session = session;
        this.file = file;
        this.quality = quality;
        this.showOverlay = showOverlay;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onComplete = onComplete;
    }

    // The bottom bar variant reuses the same slots for its state holders.
    public SessionOverlayContent(boolean showOverlay, n1_2 pageState, g1_2 pendingStatus, g1_2 uploadState, g1_2 progressState, g1_2 errorState, g1_2 retryState) {
        this.kind = 0;
        this.showOverlay = showOverlay;
        this.session = pageState;
        this.file = pendingStatus;
        this.quality = uploadState;
        this.onDismiss = progressState;
        this.onRetry = errorState;
        this.onComplete = retryState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Unit u = Unit.a;
        Object onCompleteObj = onComplete;
        Object onRetryObj = onRetry;
        Object onDismissObj = onDismiss;
        Object qualityObj = quality;
        Object fileObj = file;
        Object sessionObj = session;
        switch (kind) {
            case 0:
                {
                    // Slots are read back in the order the kind 0 constructor filled them.
                    // Changing one side without the other mixes up the holders.
                    n1_2 pageHolder = (n1_2) sessionObj;
                    g1_2 pendingHolder = (g1_2) fileObj;
                    g1_2 uploadHolder = (g1_2) qualityObj;
                    g1_2 progressHolder = (g1_2) onDismissObj;
                    g1_2 errorHolder = (g1_2) onRetryObj;
                    g1_2 retryHolder = (g1_2) onCompleteObj;
                    s_2 composer = (s_2) p1;
                    int l = (Integer) p2;
                    if (composer.Q(l & 1, (l & 3) != 2)) {
                        // When showOverlay is false nothing is emitted, yet the Q check above
                        // still decides between this branch and T().
                        if (showOverlay) {
                            p0_2 typography = (p0_2) composer.j(r0_2.a);
                            // The long field n of the theme object is passed as j3_2.a's second
                            // argument. CaptureScreen uses the same field for its container color.
                            long fontSize = typography.n;
                            WeakHashMap weakMap = e1_2.v;
                            j3_2.a(null, fontSize, 0L, 0, l1.b_2.e(composer).e,
                                    y_2.d(1571509433, new NavigationBarContent(typography, pageHolder, pendingHolder, uploadHolder, progressHolder, errorHolder, retryHolder), composer), composer, 199680);
                        }
                    } else {
                        composer.T();
                    }
                    return u;
                }
            default:
                {
                    CaptureSession session = (CaptureSession) sessionObj;
                    File file = (File) fileObj;
                    q2.q_2 quality = (q2.q_2) qualityObj;
                    Function0 onDismiss = (Function0) onDismissObj;
                    Function0 onRetry = (Function0) onRetryObj;
                    Function0 onComplete = (Function0) onCompleteObj;
                    s_2 composer = (s_2) p1;
                    ((Integer) p2).getClass();
                    // p2 above is only cast, so a null or non-Integer value fails there. The flag
                    // value handed to SessionCard comes from e2.b_2.D(1), not from p2.
                    int l = e2.b_2.D(1);
                    SessionScreensKt.SessionCard(session, file, quality, showOverlay, onDismiss, onRetry, onComplete, composer, l);
                    return u;
                }
        }
    }
}
