/*
 * Emits the capture screen as a composable body when the Q check succeeds. The body is a layout
 * node whose first child is an m4_2.a call given two lambdas, SessionOverlayContent in its kind 0
 * form and SessionScreenContent, followed by up to three optional parts. A SessionCardContent is
 * built only when session is non-null. AnalysisComposables.sessionScreen runs only when
 * activeSessionId names a session found in sessionList, and a text block is emitted only when
 * primaryMessage or fallbackMessage holds a string. Callback and holder objects are kept between
 * passes and rebuilt when their key checks report a change or only the empty marker is stored.
 */
package app.screen;

import android.content.res.Configuration;

import l1.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.analysis.ui.AnalysisComposables;
import app.blur.BlurDimens;
import app.ui4.ColorPalette;

import app.ui.content.m4_2;
import app.ui.content.p0_2;
import app.ui.content.r0_2;
import app.ui.content.t5_2;

import ba.Unit;

import app.capture.b1_2;
import app.capture.g1_2;
import app.capture.n1_2;
import app.capture.s_2;
import app.capture.v1_2;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.d0_2;
import l1.e1_2;

import app.media.session.y_2;

import m3.f0_2;

import net.zaltalio.hoopclip.data.AppPreferences;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.TrainingRepository;

/**
 * Holds state holders created by the caller and passes the same objects on to child lambdas, so a
 * value set through one holder is seen by every part that reads it.
 */
public final class CaptureScreen implements Function2 {
    public final CaptureSession session;
    public final SessionRepository repository;
    public final boolean showHoops;
    public final n1_2 pageState;
    public final g1_2 pendingStatus;
    public final j4.b_2 density;
    public final g1_2 analysisState;
    public final g1_2 primaryMessage;
    public final AppPreferences preferences;
    public final y8.l_2 navigator;
    public final TrainingRepository trainingRepository;
    public final g1_2 selectedId;
    public final g1_2 activeSessionId;
    public final g1_2 uploadState;
    public final g1_2 progressState;
    public final g1_2 errorState;
    public final g1_2 sessionsState;
    public final g1_2 sessionList;
    public final g1_2 fallbackMessage;
    public final g1_2 retryState;

    /**
     * Arguments arrive in a different order from the field declarations, so positional callers
     * must follow this signature rather than the field list.
     */
    public CaptureScreen(CaptureSession session, boolean showHoops, n1_2 pageState, g1_2 pendingStatus, g1_2 uploadState, g1_2 progressState, g1_2 errorState, g1_2 retryState, SessionRepository repository, AppPreferences preferences, y8.l_2 navigator, TrainingRepository trainingRepository, g1_2 selectedId, g1_2 activeSessionId, g1_2 analysisState, g1_2 sessionsState, j4.b_2 density, g1_2 sessionList, g1_2 primaryMessage, g1_2 fallbackMessage) {
        this.session = session;
        this.showHoops = showHoops;
        this.pageState = pageState;
        this.pendingStatus = pendingStatus;
        this.uploadState = uploadState;
        this.progressState = progressState;
        this.errorState = errorState;
        this.retryState = retryState;
        this.repository = repository;
        this.preferences = preferences;
        this.navigator = navigator;
        this.trainingRepository = trainingRepository;
        this.selectedId = selectedId;
        this.activeSessionId = activeSessionId;
        this.analysisState = analysisState;
        this.sessionsState = sessionsState;
        this.density = density;
        this.sessionList = sessionList;
        this.primaryMessage = primaryMessage;
        this.fallbackMessage = fallbackMessage;
    }

    // Lays out the scaffold, then the overlays for the current and the active session and the message text.
    @Override
    public final Object invoke(Object p1, Object p2) {
        s_2 composer = (s_2) p1;
        int l = (Integer) p2;
        // The second argument is false only when the low two bits of l are exactly 2: l = 2 or 6
        // gives false, while l = 0, 1 or 3 gives true. When Q returns false, only T() runs and the
        // whole body below is skipped.
        if (composer.Q(l & 1, (l & 3) != 2)) {
            FillElement modifier = androidx.compose.foundation.layout.c_2.c;

            f0_2 measurePolicy = l1.p_2.e(q2.b_2.i, false);

            int currentCompositeKeyHash = Long.hashCode(composer.S);
            v1_2 compositionLocalMap = composer.l();

            q2.q_2 modifier2 = q2.a_2.c(composer, modifier);

            o3.j_2.l.getClass();
            o3.n_2 computeNode = o3.i_2.b;
            composer.d0();

            // Branches on R, calling k(computeNode) when it is set and n0() otherwise. The measure
            // policy, local map and modifier below are applied in both cases.
            if (composer.R) {
                composer.k(computeNode);
            } else {
                composer.n0();
            }

            e2.b_2.A(composer, measurePolicy, o3.i_2.e);
            e2.b_2.A(composer, compositionLocalMap, o3.i_2.d);

            o3.h_2 setCompositeKeyHash = o3.i_2.f;

            // The key hash is written when R is set or when it differs from the object N returns,
            // so an unchanged hash is not rewritten.
            if (composer.R || !pa.j_2.a(composer.N(), currentCompositeKeyHash)) {
                a8.d_2.r(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }

            e2.b_2.A(composer, modifier2, o3.i_2.c);

            long scaffoldContainerColor = ((p0_2) composer.j(r0_2.a)).n;

            d0_2 contentColor = new d0_2();

            // The navigator is cast to DataBuffer for SessionScreenContent. The overlay lambda
            // receives showHoops with the page, status and flag holders.
            m4_2.a(modifier, null, y_2.d(2007837202, new SessionOverlayContent(showHoops, pageState, pendingStatus, uploadState, progressState, errorState, retryState), composer), null, null, 0, scaffoldContainerColor, 0L, contentColor,
                    y_2.d(-1208548516, new SessionScreenContent(repository, preferences, (app.media3.DataBuffer) navigator, trainingRepository, pageState, selectedId, activeSessionId, analysisState, pendingStatus, errorState, uploadState, retryState, progressState, sessionsState), composer), composer, 805306758, 186);
            CaptureSession captureSession = session;
            b1_2 emptyMarker = e2.l_2.a;
            // Each branch, empty ones included, pairs a Z call carrying its own key with a
            // p(false). Keep that pairing when changing or adding a branch.
            if (captureSession == null) {
                composer.Z(1430778146);
                composer.p(false);
            } else {
                composer.Z(1430778147);
                // Width is the configured screen width in dp less 32, so 360 becomes 328.0.
                float screenWidth = (float) ((Configuration) composer.j(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp - 32;
                composer.Z(1431630300);
                WeakHashMap weakMap = e1_2.v;
                int topInset = l1.b_2.e(composer).e.e().d;
                float blurOffset = BlurDimens.dimenLarge + BlurDimens.defaultRadius;
                j4.b_2 densityValue = density;
                // The top offset adds the inset's d value to the z result for the two blur
                // dimensions, truncated by the int cast. An inset of 40 and a z result of 52.7
                // give 92.
                int topOffset = topInset + (int) densityValue.z(blurOffset);
                composer.p(false);
                float colorOffset = densityValue.z(ColorPalette.cardSpacing);
                boolean idChanged = composer.f(captureSession.getId());
                Object cached = composer.N();
                // A new holder starting at j4.j_2(0L) is made when the id check reports a change
                // or the stored object is the empty marker. That way a different session starts
                // from that zero value.
                if (idChanged || cached == emptyMarker) {
                    cached = e2.b_2.u(new j4.j_2(0L));
                    composer.k0(cached);
                }
                g1_2 sessionHolder = (g1_2) cached;
                Object cachedAction = composer.N();
                // The action object has no key, so it is built only when the stored object is the
                // empty marker.
                if (cachedAction == emptyMarker) {
                    cachedAction = new e2.f0_2(4);
                    composer.k0(cachedAction);
                }
                Function0 onAction = (Function0) cachedAction;
                n4.p_2 options = new n4.p_2(false, false, false, false);
                SessionCardContent analysisContent = new SessionCardContent(topOffset, colorOffset, captureSession, repository, screenWidth, sessionHolder, activeSessionId);
                x.c_2.h(onAction, options, y_2.d(576927287, analysisContent, composer), composer, 438);
                composer.p(false);
            }
            String activeValue = (String) activeSessionId.getValue();
            if (activeValue == null) {
                composer.Z(1432226559);
                composer.p(false);
            } else {
                composer.Z(1432226560);
                // Linear search for the first session whose id matches activeValue according to
                // pa.j_2.a. match ends as null when the list is exhausted, which skips the
                // analysis view.
                Iterator iterator = ((List) sessionList.getValue()).iterator();
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!pa.j_2.a(((CaptureSession) match).getId(), activeValue));
                CaptureSession found = (CaptureSession) match;
                if (found != null) {
                    composer.Z(1052399581);
                    boolean repoChanged = composer.h(repository);
                    Object cachedDismiss = composer.N();
                    if (repoChanged || cachedDismiss == emptyMarker) {
                        cachedDismiss = new DismissActionCallback(repository, activeSessionId, 0);
                        composer.k0(cachedDismiss);
                    }
                    Function0 onDismiss = (Function0) cachedDismiss;
                    // The non-short-circuit | makes both checks run on every pass; || would skip
                    // the f call whenever h reports a change.
                    boolean valueChanged = composer.h(repository) | composer.f(activeValue);
                    Object cachedRetry = composer.N();
                    if (valueChanged || cachedRetry == emptyMarker) {
                        cachedRetry = new app.capture.SessionAction(repository, activeValue, activeSessionId, 2);
                        composer.k0(cachedRetry);
                    }
                    Function0 onRetry = (Function0) cachedRetry;
                    boolean selectRepoChanged = composer.h(repository);
                    Object cachedSelect = composer.N();
                    SessionRepository resolvedRepo;
                    // The select handler is keyed only on repository. It holds the
                    // activeSessionId, pageState and pendingStatus holders themselves, so later
                    // values in them still reach it.
                    if (!selectRepoChanged && cachedSelect != emptyMarker) {
                        resolvedRepo = repository;
                    } else {
                        cachedSelect = new SessionEventHandler(resolvedRepo = repository, activeSessionId, pageState, pendingStatus, 0);
                        composer.k0(cachedSelect);
                    }
                    AnalysisComposables.sessionScreen(found, resolvedRepo, onDismiss, onRetry, (Function1) cachedSelect, composer, 0);
                    composer.p(false);
                } else {
                    composer.Z(1053075164);
                    composer.p(false);
                }
                composer.p(false);
            }
            // primaryMessage takes precedence, and fallbackMessage is read only when it is null.
            // An empty string still counts as a message and is shown.
            String body = (String) primaryMessage.getValue();
            if (body == null) {
                body = (String) fallbackMessage.getValue();
            }
            if (body == null) {
                composer.Z(1433117282);
                composer.p(false);
            } else {
                composer.Z(1433117283);
                r1.d_2 textStyle = r1.e_2.b(14);
                long textColor = ((p0_2) composer.j(r0_2.a)).r;
                q2.n_2 modifierCompanion = q2.n_2.a;
                q2.i_2 alignment2 = q2.b_2.Z;
                q2.q_2 padded = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(l1.c_2.g(androidx.compose.foundation.layout.b_2.a.a(modifierCompanion,
                        alignment2)), 20, 0.0F, 2), 0.0F, 0.0F, 0.0F, 80, 7), 1.0F);
                t5_2.a(padded, textStyle, textColor, 0L, 4, 0.0F,
                        y_2.d(67601740, new TextSectionContent(body, 0), composer), composer, 12607488, 104);
                composer.p(false);
            }
            // Pairs with the d0 call made before the node setup above.
            composer.p(true);
        } else {
            composer.T();
        }
        return Unit.a;
    }
}
