/*
 * Builds the analysis screens and cards for a capture session. keepScreenOn builds a
 * DialogWindowSetup from the current View and the colour and opacity arguments. sessionCard draws
 * a tappable card: a thumbnail placeholder under an overlay, then a column with a status row
 * (stage or paused text, title, optional ETA, percentage) above a progress bar. sessionScreen
 * finds the newest copy of the session in the repository and starts a SessionWorker keyed by the
 * session id. It also watches status and progress through MediaSaveCoroutine, routes back presses
 * to onDismiss, and holds a boolean that shows a pause confirmation dialog.
 */
package app.analysis.ui;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.callbacks.DismissLambda;

import app.camera.CameraUtil;

import theme.AppFonts;

import app.lambdas.ScreenLambdas;

import app.screen.MediaSaveCoroutine;
import app.screen.StateResetAction;

import app.thumbnail.SessionThumbnail;

import app.ui4.ColorPalette;
import app.ui4.ScreensKt;

import app.ui.content.d6_2;
import app.ui.content.e4_2;
import app.ui.content.k6_2;
import app.ui.content.l6_2;
import app.ui.content.m4_2;
import app.ui.content.p0_2;
import app.ui.content.r0_2;

import c4.m_2;

import app.capture.a2_2;
import app.capture.b1_2;
import app.capture.c3_2;
import app.capture.g1_2;
import app.capture.s_2;
import app.capture.v1_2;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.u_2;
import l1.v0_2;
import l1.w0_2;
import l1.w_2;
import l1.x0_2;

import app.media.session.t_2;
import app.media.session.y_2;

import m3.f0_2;

import net.zaltalio.hoopclip.analysis.AnalysisProgressKt;
import net.zaltalio.hoopclip.analysis.AnalysisUtils;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.SessionStatus;

import o3.n_2;

import q2.q_2;

import x3.g0_2;

public abstract class AnalysisComposables {
    /**
     * The name does not describe the body: it only builds a DialogWindowSetup from the local View,
     * navBarOpacity, color and legacyStatusBarContrast and hands it on as a Function0.
     */
    public static final void keepScreenOn(long color, int navBarOpacity, float legacyStatusBarContrast, s_2 composer, int changed) {
        composer.b0(1989696474);
        // Each argument adds a two-bit field to changed: 4/32/256 when its check returns true,
        // 2/16/128 when it returns false. When all three return false, the fields add up to 146.
        int dirty = changed | (composer.e(color) ? 4 : 2) | (composer.d(navBarOpacity) ? 32 : 16) | (composer.c(legacyStatusBarContrast) ? 256 : 128);
        // 147 masks bit 0 plus the three low field bits, so the body runs unless that exact 146
        // pattern shows with bit 0 clear; otherwise the T branch is taken.
        if (composer.Q(dirty & 1, (dirty & 147) != 146)) {
            View container = (View) composer.j(AndroidCompositionLocals_androidKt.getLocalView());
            boolean invalid = (dirty & 14) == 4 | (dirty & 112) == 32 | composer.h(container) | (dirty & 896) == 256;
            Object setup = composer.N();
            // The DialogWindowSetup is reused unless the View or any argument field says it
            // changed, or the slot still holds the empty marker.
            if (invalid || setup == e2.l_2.a) {
                setup = new DialogWindowSetup(container, navBarOpacity, color, legacyStatusBarContrast);
                composer.k0(setup);
            }
            e2.b_2.j((Function0) setup, composer);
        } else {
            composer.T();
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            // When a scope exists, a SizedLambda holding the same arguments and the original
            // changed flags is stored on it.
            scope.d = new SizedLambda(color, navBarOpacity, legacyStatusBarContrast, changed);
        }
    }

    /**
     * Shared instances built once when the class loads, each pairing a fixed integer key with a
     * content object.
     */
    public static final t_2 clipCardLambda = new t_2(1423325697, new ScreenLambdas(16), false);
    public static final t_2 placeholderLambda = new t_2(-561766656, new ReviewScreenContent(0), false);
    public static final t_2 progressLabelLambda = new t_2(108422330, new ReviewScreenContent(1), false);

    public static final void sessionCard(CaptureSession session, Function0 onOpen, q_2 modifier, s_2 composer, int changed) {
        pa.j_2.e("session", session);
        pa.j_2.e("onOpen", onOpen);
        composer.b0(-1871290923);
        // The same two-bit scheme as keepScreenOn: session, onOpen and modifier occupy masks 14,
        // 112 and 896.
        int dirty = changed | (composer.f(session) ? 4 : 2) | (composer.h(onOpen) ? 32 : 16) | (composer.f(modifier) ? 256 : 128);
        if (composer.Q(dirty & 1, (dirty & 147) != 146)) {
            // onOpen is wired into the card modifier after the caller's modifier is clipped with
            // ColorPalette.cornerRadius, so taps anywhere on the card call it.
            q_2 cardModifier = androidx.compose.foundation.a_2.f(g3.c_2.p(modifier, r1.e_2.b(ColorPalette.cornerRadius)), false, null, onOpen, 7);

            // Card box
            f0_2 boxPolicy = l1.p_2.e(q2.b_2.i, false);
            // The box, column and row each repeat one sequence: take a key hash from S, read
            // locals, open with d0, then write measure policy, locals, key hash and modifier
            // through the shared setters.
            int boxKeyHash = Long.hashCode(composer.S);
            v1_2 boxLocals = composer.l();
            q_2 boxModifier = q2.a_2.c(composer, cardModifier);
            n_2 nodeFactory = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            o3.h_2 setMeasurePolicy = o3.i_2.e;
            e2.b_2.A(composer, boxPolicy, setMeasurePolicy);
            o3.h_2 setLocals = o3.i_2.d;
            e2.b_2.A(composer, boxLocals, setLocals);
            o3.h_2 setKeyHash = o3.i_2.f;
            // The key hash is written only on the R branch or when the stored value differs from
            // boxKeyHash, so an unchanged hash is not written again.
            if (composer.R || !pa.j_2.a(composer.N(), boxKeyHash)) {
                a8.d_2.r(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A(composer, boxModifier, setModifier);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            SessionThumbnail.placeholder(boxScope.b(), composer, 0);
            // A second child follows the placeholder in the same box, filled from
            // ColorPalette.overlay with factor 0.92.
            l1.p_2.a(androidx.compose.foundation.a_2.b(boxScope.b(), x2.t_2.c(ColorPalette.overlay, 0.92F), x2.p_2.a_3), composer, 0);

            // Column with the status row and the progress bar
            q2.n_2 base = q2.n_2.a;
            // Padding of 12 and 10 on the column; spacing 6 also sets the title's start padding
            // further down.
            q_2 columnModifier = androidx.compose.foundation.layout.a_2.j(base, 12, 10);
            float spacing = 6;
            w_2 columnPolicy = u_2.a(l1.j_2.g(spacing), q2.b_2.e0, composer, 6);
            int columnKeyHash = Long.hashCode(composer.S);
            v1_2 columnLocals = composer.l();
            q_2 columnNodeModifier = q2.a_2.c(composer, columnModifier);
            composer.d0();
            if (composer.R) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, columnPolicy, setMeasurePolicy);
            e2.b_2.A(composer, columnLocals, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), columnKeyHash)) {
                a8.d_2.r(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            e2.b_2.A(composer, columnNodeModifier, setModifier);

            // Status row
            q2.h_2 verticalAlignment = q2.b_2.c0;
            w0_2 rowPolicy = v0_2.a(l1.j_2.a, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.S);
            v1_2 rowLocals = composer.l();
            q_2 rowModifier = q2.a_2.c(composer, base);
            composer.d0();
            if (composer.R) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, rowPolicy, setMeasurePolicy);
            e2.b_2.A(composer, rowLocals, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), rowKeyHash)) {
                a8.d_2.r(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            e2.b_2.A(composer, rowModifier, setModifier);
            // Only ANALYZING shows the stage label derived from progress; every other status shows
            // "分析已暂停" (analysis paused).
            String stageText = session.getStatus() == SessionStatus.ANALYZING
                    ? AnalysisProgressKt.analysisStageLabel(session.getAnalysisProgress())
                    : "分析已暂停";
            c3_2 typographyLocal = l6_2.a;
            g0_2 stageStyle = ((k6_2) composer.j(typographyLocal)).i;
            d6_2.b(stageText, null, ColorPalette.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, stageStyle, composer, 0, 0, 65530);
            String displayTitle = session.getDisplayTitle();
            q_2 titlePadding = androidx.compose.foundation.layout.a_2.m(base, spacing, 0.0F, 0.0F, 0.0F, 14);
            q_2 titleModifier = x0_2.a(x0_2.a, titlePadding);
            g0_2 titleStyle = ((k6_2) composer.j(typographyLocal)).l;
            c3_2 colorSchemeLocal = r0_2.a;
            d6_2.b(displayTitle, titleModifier, ((p0_2) composer.j(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 3120,
                    55288);
            String etaLabel = session.getAnalysisEtaLabel();
            // Each branch pairs Z with p(false), and the keys differ by one, so the ETA and no-ETA
            // cases are told apart. A null ETA adds no text.
            if (etaLabel == null) {
                composer.Z(-2141211151);
                composer.p(false);
            } else {
                composer.Z(-2141211150);
                q_2 etaModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0F, 0.0F, 8, 0.0F, 11);
                g0_2 etaStyle = ((k6_2) composer.j(typographyLocal)).l;
                d6_2.b(etaLabel, etaModifier, ((p0_2) composer.j(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, etaStyle, composer,
                        48, 0, 65528);
                composer.p(false);
            }
            // The percentage is cut down, not rounded: progress 0.427 gives 42.7, the int cast
            // gives 42, and the label becomes "42%".
            String percentText = AnalysisUtils.withSuffix((int) (session.getAnalysisProgress() * 100), "%");
            g0_2 percentStyle = ((k6_2) composer.j(typographyLocal)).i;
            m_2 numberFamily = AppFonts.numeric;
            c4.t_2 percentWeight = c4.t_2.W;
            d6_2.b(percentText, null, ((p0_2) composer.j(colorSchemeLocal)).s, 0L, percentWeight, numberFamily, 0L, null, 0L, 0, false, 0, 0, percentStyle, composer, 196608, 0, 65434);
            // Closes the row; the two p(true) calls after the progress bar close the column and
            // then the box, in reverse of their opening order.
            composer.p(true);

            Object progressValue = composer.N();
            // The progress lambda is rebuilt only when the session field is flagged as changed
            // (value 4) or the slot is empty, so a new onOpen or modifier keeps the old one.
            if ((dirty & 14) == 4 || progressValue == e2.l_2.a) {
                progressValue = new SessionProgressLambda(session, 0);
                composer.k0(progressValue);
            }
            // The progress bar gets its value through the Function0 and fills the full width via
            // factor 1.0.
            e4_2.b((Function0) progressValue, androidx.compose.foundation.layout.c_2.d(base, 1.0F), 0L, 0L, 0, 0.0F, null, composer, 48);
            composer.p(true);
            composer.p(true);
        } else {
            composer.T();
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenContentLambda(session, onOpen, modifier, changed);
        }
    }

    public static final void sessionScreen(CaptureSession session, SessionRepository repo, Function0 onDismiss, Function0 onBackground, Function1 onCompleted, s_2 composer, int changed) {
        pa.j_2.e("repo", repo);
        pa.j_2.e("onDismiss", onDismiss);
        pa.j_2.e("onBackground", onBackground);
        pa.j_2.e("onCompleted", onCompleted);
        composer.b0(-1856443263);
        // Five arguments give five two-bit fields; 9363 masks all their low bits plus bit 0, and
        // 9362 is the pattern where every field reports unchanged.
        int dirty = changed | (composer.f(session) ? 4 : 2) | (composer.h(repo) ? 32 : 16) | (composer.h(onDismiss) ? 256 : 128)
                | (composer.h(onBackground) ? 2048 : 1024) | (composer.h(onCompleted) ? 16384 : 8192);
        if (composer.Q(dirty & 1, (dirty & 9363) != 9362)) {
            // Prefer the up-to-date copy of the session from the repository
            CaptureSession live = null;
            // A linear scan of the repository's current session list: the first entry whose id
            // equals the argument's id wins. If none matches, the passed session is used, so a
            // session missing from the list still renders.
            Iterator iterator = ((List) e2.b_2.m(repo.getSessions(), composer).getValue()).iterator();
            while (iterator.hasNext()) {
                CaptureSession next = (CaptureSession) iterator.next();
                if (pa.j_2.a(next.getId(), session.getId())) {
                    live = next;
                    break;
                }
            }
            if (live == null) {
                live = session;
            }
            // The pause-confirm flag starts false and is recreated, and so reset to false,
            // whenever the session id changes.
            boolean idChanged = composer.f(session.getId());
            Object pauseState = composer.N();
            b1_2 empty = e2.l_2.a;
            if (idChanged || pauseState == empty) {
                pauseState = e2.b_2.u(Boolean.FALSE);
                composer.k0(pauseState);
            }
            g1_2 showPauseConfirm$delegate = (g1_2) pauseState;
            String id = session.getId();
            int sessionFlags = dirty & 14;
            // The worker is keyed on repo and the session field, and it is given the passed
            // session rather than the live copy. It runs with the session id as its key.
            boolean invalidWorker = composer.h(repo) | sessionFlags == 4;
            Object worker = composer.N();
            if (invalidWorker || worker == empty) {
                worker = new SessionWorker(repo, session, null, 0);
                composer.k0(worker);
            }
            e2.b_2.f(composer, id, (Function2) worker);
            SessionStatus status = live.getStatus();
            Double analysisProgress = live.getAnalysisProgress();
            // Rebuilt when the live instance, onCompleted (mask 57344 at 16384) or the session
            // changes. It is run against the live status and progress, so a change in either value
            // reaches it.
            boolean invalidCompletion = composer.h(live) | (dirty & 57344) == 16384 | sessionFlags == 4;
            Object completion = composer.N();
            if (invalidCompletion || completion == empty) {
                completion = new MediaSaveCoroutine(live, onCompleted, session, null, 1);
                composer.k0(completion);
            }
            e2.b_2.h(status, analysisProgress, (Function2) completion, composer);

            int dismissFlags = dirty & 896;
            Object backAction = composer.N();
            // The back action only wraps onDismiss, so it is rebuilt only when the onDismiss field
            // changes.
            if (dismissFlags == 256 || backAction == empty) {
                backAction = new DismissLambda(onDismiss, 8);
                composer.k0(backAction);
            }
            CameraUtil.backHandler(false, (Function0) backAction, composer, 0);

            // The dialog shows only while the flag is true; the flag itself is handed to
            // CaptureDialogLambda in the top content below.
            if ((Boolean) showPauseConfirm$delegate.getValue()) {
                composer.Z(993354316);
                boolean stateChanged = composer.f(showPauseConfirm$delegate);
                Object dismissAction = composer.N();
                if (stateChanged || dismissAction == empty) {
                    dismissAction = new StateResetAction(showPauseConfirm$delegate, 7);
                    composer.k0(dismissAction);
                }
                Function0 onDismiss2 = (Function0) dismissAction;
                // Confirming needs the flag, repo, session and onDismiss, because
                // CancelOrAbandonLambda receives all four; a change in any of them rebuilds it.
                boolean invalidConfirm = composer.f(showPauseConfirm$delegate) | composer.h(repo) | sessionFlags == 4 | dismissFlags == 256;
                Object confirmAction = composer.N();
                if (invalidConfirm || confirmAction == empty) {
                    confirmAction = new CancelOrAbandonLambda(repo, session, onDismiss, showPauseConfirm$delegate, 0);
                    composer.k0(confirmAction);
                }
                Function0 onConfirm2 = (Function0) confirmAction;
                boolean stateChanged2 = composer.f(showPauseConfirm$delegate);
                Object resumeAction = composer.N();
                if (stateChanged2 || resumeAction == empty) {
                    resumeAction = new StateResetAction(showPauseConfirm$delegate, 8);
                    composer.k0(resumeAction);
                }
                // Title "暂停分析？" (pause analysis?). The body says the analysed part is kept, the
                // next run continues from where it stopped, and only a new analysis starts over.
                // The confirm button pauses and the other one continues; the two StateResetAction
                // objects differ only in their integer argument.
                ScreensKt.ConfirmDialog(onDismiss2, "暂停分析？", "已分析部分会保留。下次从断点继续；点重新分析才会从头开始。", "暂停分析", onConfirm2, null, "继续分析", (Function0) resumeAction, composer, 1576368, 32);
                composer.p(false);
            } else {
                composer.Z(993805025);
                composer.p(false);
            }

            long containerColor = ((p0_2) composer.j(r0_2.a)).n;
            // The container colour comes from field n of the colour scheme. The second content
            // lambda gets the live session and onBackground, so the panel shows repository
            // updates.
            m4_2.a(null, y_2.d(-380487619, new CaptureDialogLambda(showPauseConfirm$delegate, 1), composer), null, null, null, 0, containerColor, 0L, null,
                    y_2.d(-1412601646, new AnalysisPanelLambda(live, 0, onBackground), composer), composer, 805306416, 445);
        } else {
            composer.T();
        }
        a2_2 scope$iv = composer.t();
        if (scope$iv != null) {
            // Stores an ActionLambda holding all five arguments and the original changed flags on
            // the scope, when one exists.
            scope$iv.d = new ActionLambda(session, repo, onDismiss, onBackground, onCompleted, changed, 0);
        }
    }
}
