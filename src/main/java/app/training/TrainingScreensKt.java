/*
 * Renders a training-report screen in Compose for one session and its analysis report.
 * TrainingReportScreen looks up the session by id in the repository's session list and picks one
 * body: a removed-record notice, a progress view while ANALYZING, a failure view with retry, or
 * PhaseReport when a report exists. PhaseReport filters the report's issues and metrics to the
 * phase tab held in TrainingReportScreen's phaseState. It stacks the tab row, a UserPoseCard and
 * StandardPoseCard pair, one IssueContent frame per issue and a metrics frame. Frame bitmaps are
 * decoded from files beside the session's video and cached in composer slots keyed by path, while
 * vector icons are built on first use into static fields and then reused; every composable ends by
 * giving the scope from composer.t() an object that holds its own arguments.
 */
package app.training;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import l1.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.content.d6_2;
import app.ui.content.e4_2;
import app.ui.content.i1_2;

import app.media2.l0_2;

import c3.a0_2;
import c3.i0_2;
import c3.n_2;
import c3.o_2;

import c4.m_2;

import app.capture.flow.DispatchLambda;
import app.capture.flow.ScreenLambda;

import app.ui4.ColorPalette;
import app.ui4.ScreensKt;

import app.analysis.ui.ScreenContentLambda;

import app.lambdas.MultiLambda;

import app.capture.a2_2;
import app.capture.b1_2;
import app.capture.b3_2;
import app.capture.c2_2;
import app.capture.g1_2;
import app.capture.l_2;
import app.capture.s_2;
import app.capture.v1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.p_2;
import l1.u_2;
import l1.v0_2;
import l1.w0_2;
import l1.w_2;
import l1.x0_2;

import m3.f0_2;

import net.zaltalio.hoopclip.R;
import net.zaltalio.hoopclip.data.TrainingCameraAngle;
import net.zaltalio.hoopclip.data.TrainingIssue;
import net.zaltalio.hoopclip.data.TrainingMetric;
import net.zaltalio.hoopclip.data.TrainingReport;
import net.zaltalio.hoopclip.data.TrainingRepository;
import net.zaltalio.hoopclip.data.TrainingSession;
import net.zaltalio.hoopclip.data.TrainingStatus;

import q2.q_2;

import q8.r_2;

import app.screen.StateSetterCallback;

import theme.Fonts;
import style.StatusColors;

import app.viewmodel.AppCoroutineTask;

import app.ui3.ComposableWrapper;

import app.camera.dispatch.u0_2;

import x2.r0_2;
import x2.t_2;

public abstract class TrainingScreensKt {
    /**
     * Set once in the static initializer below and returned by MetricRow for the "align" metric
     * id, so unlike the other icons it never needs a null check before use.
     */
    public static final c3.f_2 diagonalIcon;

    static {
        float size;
        c3.e_2 builder = new c3.e_2("Diagonal", size = 24, size, 24.0F, 24.0F, 0L, 0, false, 224);
        r0_2 brush = new r0_2(t_2.b);
        int cap = i0_2.a;
        ArrayList paths = new ArrayList<>(32);
        // The diagonal is one open path of two points, (5, 19) then (19, 5), inside the 24 by 24
        // size given to the builder; it has no closing element, unlike the bars of MetricRow's
        // default icon, which end with c3.k_2.c.
        paths.add(new o_2(5.0F, 19.0F));
        paths.add(new n_2(19.0F, 5.0F));
        // Here the brush goes in the slot after null, with 2.0F, 0 and 4.0F, while every lazily
        // built icon in this file passes the brush before null with 1.0F, 2 and 1.0F; keep this
        // argument order if the diagonal must keep its current look.
        c3.e_2.a(builder, paths, null, brush, 2.0F, 0, 4.0F);
        diagonalIcon = builder.b();
    }

    /**
     * Draws str through d6_2.b in ColorPalette.textPrimary at size 12 with weight c4.t_2.Y over
     * ColorPalette.tagBackground with shape size 6; padding 8 goes to the call on modifier and 8
     * and 4 to the call around the background. UserPoseCard and StandardPoseCard both place it at
     * their card's top-start and pass 6 as changed.
     */
    public static final void ActionTag(final String str, final q_2 modifier, s_2 composer, int changed) {
        composer.b0(-1951552986);
        // Only modifier is checked here: composer.f(modifier) adds 32 when it returns true and 16
        // when it returns false, and the 0x13 mask below reads these bits together with bit 0 and
        // the 2 bit that come from changed.
        int dirty = changed | (composer.f(modifier) ? 32 : 16);
        // 0x13 keeps the 1, 2 and 16 bits; the second argument is false only when they equal 18.
        // Example: callers pass changed 6, and with f(modifier) false dirty is 6 | 16 = 22, 22 &
        // 0x13 = 18, so false is passed; with f true it is 6 | 32 = 38, 38 & 0x13 = 2, so true is
        // passed.
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            long textColor = ColorPalette.textPrimary;
            long fontSize = r_2.v(12);
            c4.t_2 fontWeight = c4.t_2.Y;
            float padding = 8;
            d6_2.b(str, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.i(modifier, padding), ColorPalette.tagBackground, r1.e_2.b(6)), padding, 4), textColor, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131024);
        } else {
            // When composer.Q returns false no text is emitted and composer.T is called instead,
            // leaving the previous output in place.
            composer.T();
        }
        a2_2 scope = composer.t();
        // composer.t() can return null; only when it does not is d given a DispatchLambda holding
        // changed, the tag 2, str and modifier, the same values this call received.
        if (scope != null) {
            scope.d = new DispatchLambda(changed, 2, str, modifier);
        }
    }

    /**
     * Lays out one diagnosed issue as a row: a severity icon plus title and detail in an inner
     * row, and, when a saved frame for the issue's phase exists, a 56-size thumbnail after it. The
     * same IssueContent type that PhaseReport builds per issue is stored into the scope at the
     * end.
     */
    public static final void IssueRow(final TrainingIssue trainingIssue, final TrainingSession trainingSession, final TrainingRepository trainingRepository, s_2 composer, final int changed) {
        composer.b0(585385557);
        // trainingIssue is checked with f and the session and repository with h; each adds the
        // higher value of its pair (4 or 2, 32 or 16, 256 or 128) when its call returns true.
        int dirty = changed | (composer.f(trainingIssue) ? 4 : 2) | (composer.h(trainingSession) ? 32 : 16) | (composer.h(trainingRepository) ? 256 : 128);
        // 0x93 keeps bit 0 and the lower bit of the three pairs; the masked value is 146 = 2 + 16
        // + 128 only when all three calls returned false and bit 0 of changed is clear, and only
        // then is false passed to composer.Q.
        if (composer.Q(dirty & 1, (dirty & 0x93) != 146)) {
            // An issue whose phase equals "set" uses the session's set frame; every other phase
            // value, including one not listed anywhere here, uses the release frame name.
            String setFrameFileName = pa.j_2.a(trainingIssue.getPhase(), "set") ? trainingSession.getSetFrameFileName() : trainingSession.getReleaseFrameFileName();
            File file = null;
            // file stays null when the session has no name for that frame or the named file is
            // absent, so the thumbnail branch further down is skipped rather than decoding a
            // missing path.
            if (setFrameFileName != null) {
                // The frame is looked up in the folder of the video file returned by
                // trainingRepository.videoFile; by java.io.File rules a null parent makes the
                // child name be treated as a path on its own.
                File frameFile = new File(trainingRepository.videoFile(trainingSession).getParentFile(), setFrameFileName);
                if (frameFile.exists()) {
                    file = frameFile;
                }
            }
            q2.n_2 companion = q2.n_2.a;
            q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
            float spacing = 12;
            q_2 rowModifier = androidx.compose.foundation.layout.a_2.i(fillWidth, spacing);
            q2.h_2 centerVertically = q2.b_2.c0;
            w0_2 rowPolicy = v0_2.a(l1.j_2.g(spacing), centerVertically, composer, 54);
            // Each layout block in this file follows the same sequence: hash composer.S into a
            // key, take composer.l() and the materialized modifier, call d0, then k with the
            // constructor when composer.R is true or n0 otherwise, then apply policy, local map,
            // key and modifier through e2.b_2.A with the o3.i_2 setters; each block is closed by
            // one later composer.p(true).
            int compositeKey = Long.hashCode(composer.S);
            v1_2 localMap = composer.l();
            q_2 materialized = q2.a_2.c(composer, rowModifier);
            o3.j_2.l.getClass();
            o3.n_2 constructor = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            o3.h_2 setMeasurePolicy = o3.i_2.e;
            e2.b_2.A(composer, rowPolicy, setMeasurePolicy);
            o3.h_2 setLocalMap = o3.i_2.d;
            e2.b_2.A(composer, localMap, setLocalMap);
            o3.h_2 setCompositeKey = o3.i_2.f;
            // The key setter runs only while composer.R is true or when composer.N() differs from
            // compositeKey, so an unchanged key is not written again on later passes.
            if (composer.R || !pa.j_2.a(composer.N(), compositeKey)) {
                a8.d_2.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A(composer, materialized, setModifier);
            // The inner row, given the x0_2.a modifier, holds the icon and the text column; the
            // optional thumbnail is emitted only after this row is closed, as the last child of
            // the outer row.
            q_2 weighted = x0_2.a(x0_2.a, companion);
            q2.h_2 alignTop = q2.b_2.b0;
            w0_2 innerRowPolicy = v0_2.a(l1.j_2.g(spacing), alignTop, composer, 54);
            int compositeKey2 = Long.hashCode(composer.S);
            v1_2 localMap2 = composer.l();
            q_2 materialized2 = q2.a_2.c(composer, weighted);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, innerRowPolicy, setMeasurePolicy);
            e2.b_2.A(composer, localMap2, setLocalMap);
            if (composer.R || !pa.j_2.a(composer.N(), compositeKey2)) {
                a8.d_2.r(compositeKey2, composer, compositeKey2, setCompositeKey);
            }
            e2.b_2.A(composer, materialized2, setModifier);
            // Severity picks both the icon here and its color below: "high" builds the icon named
            // Filled.Cancel, "medium" the one named Filled.Error, and any other string, including
            // an unexpected one, the one named Filled.Info.
            String severity = trainingIssue.getSeverity();
            c3.f_2 tagIcon;
            if (pa.j_2.a(severity, "high")) {
                // Each of the three icons lives in a static field that starts out null; the first
                // row that needs it runs the path builder and stores the result, so later rows and
                // later passes reuse the same object instead of rebuilding the paths.
                tagIcon = x1.c_2.b;
                if (tagIcon == null) {
                    c3.e_2 builder = new c3.e_2("Filled.Cancel", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int cap = i0_2.a;
                    r0_2 brush = new r0_2(t_2.b);
                    c3.g_2 path = new c3.g_2(0);
                    path.q(12.0F, 2.0F);
                    path.h(6.47F, 2.0F, 2.0F, 6.47F, 2.0F, 12.0F);
                    path.s(4.47F, 10.0F, 10.0F, 10.0F);
                    path.s(10.0F, -4.47F, 10.0F, -10.0F);
                    path.r(17.53F, 2.0F, 12.0F, 2.0F);
                    path.f();
                    path.q(17.0F, 15.59F);
                    path.o(15.59F, 17.0F);
                    path.o(12.0F, 13.41F);
                    path.o(8.41F, 17.0F);
                    path.o(7.0F, 15.59F);
                    path.o(10.59F, 12.0F);
                    path.o(7.0F, 8.41F);
                    path.o(8.41F, 7.0F);
                    path.o(12.0F, 10.59F);
                    path.o(15.59F, 7.0F);
                    path.o(17.0F, 8.41F);
                    path.o(13.41F, 12.0F);
                    path.o(17.0F, 15.59F);
                    path.f();
                    // The finished path list is added with the brush before null and 1.0F, 2,
                    // 1.0F, the argument shape shared by every lazily built icon in this file,
                    // before builder.b() produces the icon that is cached.
                    c3.e_2.a(builder, path.i, brush, null, 1.0F, 2, 1.0F);
                    tagIcon = builder.b();
                    x1.c_2.b = tagIcon;
                }
            } else if (pa.j_2.a(severity, "medium")) {
                tagIcon = x3.n_2.a_3;
                if (tagIcon == null) {
                    c3.e_2 builder = new c3.e_2("Filled.Error", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int cap = i0_2.a;
                    r0_2 brush = new r0_2(t_2.b);
                    c3.g_2 path = new c3.g_2(0);
                    path.q(12.0F, 2.0F);
                    path.h(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    path.s(4.48F, 10.0F, 10.0F, 10.0F);
                    path.s(10.0F, -4.48F, 10.0F, -10.0F);
                    path.r(17.52F, 2.0F, 12.0F, 2.0F);
                    path.f();
                    path.q(13.0F, 17.0F);
                    path.n(-2.0F);
                    path.v(-2.0F);
                    path.n(2.0F);
                    path.v(2.0F);
                    path.f();
                    path.q(13.0F, 13.0F);
                    path.n(-2.0F);
                    path.o(11.0F, 7.0F);
                    path.n(2.0F);
                    path.v(6.0F);
                    path.f();
                    c3.e_2.a(builder, path.i, brush, null, 1.0F, 2, 1.0F);
                    tagIcon = builder.b();
                    x3.n_2.a_3 = tagIcon;
                }
            } else {
                tagIcon = w7.f_2.a;
                if (tagIcon == null) {
                    c3.e_2 builder = new c3.e_2("Filled.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int cap = i0_2.a;
                    r0_2 brush = new r0_2(t_2.b);
                    c3.g_2 path = new c3.g_2(0);
                    path.q(12.0F, 2.0F);
                    path.h(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    path.s(4.48F, 10.0F, 10.0F, 10.0F);
                    path.s(10.0F, -4.48F, 10.0F, -10.0F);
                    path.r(17.52F, 2.0F, 12.0F, 2.0F);
                    path.f();
                    path.q(13.0F, 17.0F);
                    path.n(-2.0F);
                    path.v(-6.0F);
                    path.n(2.0F);
                    path.v(6.0F);
                    path.f();
                    path.q(13.0F, 9.0F);
                    path.n(-2.0F);
                    path.o(11.0F, 7.0F);
                    path.n(2.0F);
                    path.v(2.0F);
                    path.f();
                    c3.e_2.a(builder, path.i, brush, null, 1.0F, 2, 1.0F);
                    tagIcon = builder.b();
                    w7.f_2.a = tagIcon;
                }
            }
            String severity2 = trainingIssue.getSeverity();
            // Severity is read a second time for the color; the nested conditional's last two
            // branches both give StatusColors.warning, so only "high" (StatusColors.bad) gets a
            // different color from the rest.
            long iconColor = pa.j_2.a(severity2, "high") ? StatusColors.bad : pa.j_2.a(severity2, "medium") ? StatusColors.warning : StatusColors.warning;
            // The icon is drawn with the severity color and null in the slot where UserPoseCard
            // passes a text label for its image; 22 and 2 are passed to the size and padding
            // calls.
            i1_2.b(tagIcon, null, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.l(companion, 22), 2), iconColor, composer, 432, 0);
            // Text column with spacing 12 aligned by q2.b_2.e0, the same start value used for
            // PhaseReport's columns.
            w_2 columnPolicy = u_2.a(l1.j_2.g(spacing), q2.b_2.e0, composer, 6);
            int compositeKey3 = Long.hashCode(composer.S);
            v1_2 localMap3 = composer.l();
            q_2 materialized3 = q2.a_2.c(composer, companion);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, columnPolicy, setMeasurePolicy);
            e2.b_2.A(composer, localMap3, setLocalMap);
            if (composer.R || !pa.j_2.a(composer.N(), compositeKey3)) {
                a8.d_2.r(compositeKey3, composer, compositeKey3, setCompositeKey);
            }
            e2.b_2.A(composer, materialized3, setModifier);
            // Title in ColorPalette.textPrimary with weight c4.t_2.Y, then detail below it in
            // ColorPalette.textSecondary at size 13.
            d6_2.b(trainingIssue.getTitle(), null, ColorPalette.textPrimary, 0L, c4.t_2.Y, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
            d6_2.b(trainingIssue.getDetail(), null, ColorPalette.textSecondary, r_2.v(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
            // The first p(true) closes the text column and the second the inner row, so whatever
            // follows becomes a sibling of the inner row inside the outer row.
            composer.p(true);
            composer.p(true);
            // The thumbnail branch and its empty counterpart each open with their own composer.Z
            // constant and close with composer.p(false); keep every new branch paired the same
            // way.
            if (file != null) {
                composer.Z(-916234087);
                boolean pathChanged = composer.f(file.getPath());
                Object cached = composer.N();
                // The decoded bitmap is kept in the composer slot: the file is decoded again only
                // when composer.f reports a changed path or the slot still holds l_2.a, so a
                // recomposition with the same frame path reads no file.
                if (pathChanged || cached == l_2.a) {
                    // BitmapFactory.decodeFile returns null when the file cannot be decoded, and
                    // that null is stored as well, so an unreadable frame is not decoded again
                    // until its path changes.
                    cached = BitmapFactory.decodeFile(file.getPath());
                    composer.k0(cached);
                }
                Bitmap bitmap = (Bitmap) cached;
                // A null bitmap takes the inner empty branch; a decoded one is drawn at size 56
                // with corner shape 10 and no label.
                if (bitmap != null) {
                    composer.Z(-916086837);
                    ra.a_2.e(new x2.f_2(bitmap), null, g3.c_2.p(androidx.compose.foundation.layout.c_2.l(companion, 56), r1.e_2.b(10)), composer, 24624);
                    composer.p(false);
                } else {
                    composer.Z(-915821167);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                composer.Z(-915811247);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.T();
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            // IssueContent here receives the issue, session, repository and changed, whereas
            // PhaseReport constructs it with only the first three.
            scope.d = new IssueContent(trainingIssue, trainingSession, trainingRepository, changed);
        }
    }

    /**
     * Renders one metric line: a tinted badge holding an icon chosen by metric id, the name, a
     * spacer, the value and standard texts in Fonts.numeric, and a grade label; badge tint, icon
     * and grade all take the same scoreColor.
     */
    public static final void MetricRow(final TrainingMetric trainingMetric, s_2 composer, final int changed) {
        composer.b0(-965044935);
        int dirty = changed | (composer.f(trainingMetric) ? 4 : 2);
        // Only the metric is checked; (dirty & 3) equals 2 only when f returned false and bit 0 of
        // changed is clear, and then false is passed to composer.Q.
        if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
            int score = trainingMetric.getScore();
            // Score bands: 85 and above gets the first label, 65 to 84 the second, below 65 the
            // third. Example: a score of 84 fails >= 85 and passes >= 65, so it gets the middle
            // label and StatusColors.warning below.
            String str = score >= 85 ? "优秀" : score >= 65 ? "良好" : "待改";
            // The color uses the same thresholds on a second getScore() call, so label and color
            // match as long as both calls return the same score.
            int score2 = trainingMetric.getScore();
            long scoreColor;
            if (score2 >= 85) {
                scoreColor = StatusColors.good;
            } else if (score2 >= 65) {
                scoreColor = StatusColors.warning;
            } else {
                scoreColor = StatusColors.bad;
            }
            q2.n_2 companion = q2.n_2.a;
            q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.d(companion, 1.0F), ColorPalette.cardPadding, 12);
            q2.h_2 centerVertically = q2.b_2.c0;
            w0_2 rowPolicy = v0_2.a(l1.j_2.g(8), centerVertically, composer, 54);
            int compositeKey = Long.hashCode(composer.S);
            v1_2 localMap = composer.l();
            q_2 materialized = q2.a_2.c(composer, rowModifier);
            o3.j_2.l.getClass();
            o3.n_2 constructor = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            o3.h_2 setMeasurePolicy = o3.i_2.e;
            e2.b_2.A(composer, rowPolicy, setMeasurePolicy);
            o3.h_2 setLocalMap = o3.i_2.d;
            e2.b_2.A(composer, localMap, setLocalMap);
            o3.h_2 setCompositeKey = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), compositeKey)) {
                a8.d_2.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A(composer, materialized, setModifier);
            // The badge is a size-28 box whose background is scoreColor passed through t_2.c with
            // 0.08F and shape r1.e_2.a, so the badge follows the same score band as the grade
            // label.
            q_2 badgeModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.l(companion, 28), t_2.c(scoreColor, 0.08F), r1.e_2.a);
            f0_2 boxPolicy = p_2.e(q2.b_2.W, false);
            int compositeKey2 = Long.hashCode(composer.S);
            v1_2 localMap2 = composer.l();
            q_2 materialized2 = q2.a_2.c(composer, badgeModifier);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, boxPolicy, setMeasurePolicy);
            e2.b_2.A(composer, localMap2, setLocalMap);
            if (composer.R || !pa.j_2.a(composer.N(), compositeKey2)) {
                a8.d_2.r(compositeKey2, composer, compositeKey2, setCompositeKey);
            }
            e2.b_2.A(composer, materialized2, setModifier);
            String id = trainingMetric.getId();
            c3.f_2 icon;
            // Icon by metric id: "follow"; the three knee and squat ids; "rel_lean" and
            // "shoulder"; the two elbow ids; the two flare ids; "align", which takes the static
            // diagonalIcon; "wrist"; and a bar icon for every other id. A Java switch on a String
            // throws NullPointerException when the id is null.
            switch (id) {
                case "follow": {
                    // Same lazy pattern as in IssueRow: read the static field, build and store the
                    // icon only while it is still null.
                    icon = x1.a_2.f;
                    if (icon == null) {
                        c3.e_2 builder = new c3.e_2("Outlined.TouchApp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int cap = i0_2.a;
                        r0_2 brush = new r0_2(t_2.b);
                        c3.g_2 path = new c3.g_2(0);
                        path.q(18.19F, 12.44F);
                        path.p(-3.24F, -1.62F);
                        path.i(1.29F, -1.0F, 2.12F, -2.56F, 2.12F, -4.32F);
                        path.i(0.0F, -3.03F, -2.47F, -5.5F, -5.5F, -5.5F);
                        path.s(-5.5F, 2.47F, -5.5F, 5.5F);
                        path.i(0.0F, 2.13F, 1.22F, 3.98F, 3.0F, 4.89F);
                        path.v(3.26F);
                        path.i(-2.15F, -0.46F, -2.02F, -0.44F, -2.26F, -0.44F);
                        path.i(-0.53F, 0.0F, -1.03F, 0.21F, -1.41F, 0.59F);
                        path.o(4.0F, 16.22F);
                        path.p(5.09F, 5.09F);
                        path.h(9.52F, 21.75F, 10.12F, 22.0F, 10.74F, 22.0F);
                        path.n(6.3F);
                        path.i(0.98F, 0.0F, 1.81F, -0.7F, 1.97F, -1.67F);
                        path.p(0.8F, -4.71F);
                        path.h(20.03F, 14.32F, 19.38F, 13.04F, 18.19F, 12.44F);
                        path.f();
                        path.q(17.84F, 15.29F);
                        path.o(17.04F, 20.0F);
                        path.n(-6.3F);
                        path.i(-0.09F, 0.0F, -0.17F, -0.04F, -0.24F, -0.1F);
                        path.p(-3.68F, -3.68F);
                        path.p(4.25F, 0.89F);
                        path.u(6.5F);
                        path.i(0.0F, -0.28F, 0.22F, -0.5F, 0.5F, -0.5F);
                        path.i(0.28F, 0.0F, 0.5F, 0.22F, 0.5F, 0.5F);
                        path.v(6.0F);
                        path.n(1.76F);
                        path.p(3.46F, 1.73F);
                        path.h(17.69F, 14.43F, 17.91F, 14.86F, 17.84F, 15.29F);
                        path.f();
                        path.q(8.07F, 6.5F);
                        path.i(0.0F, -1.93F, 1.57F, -3.5F, 3.5F, -3.5F);
                        path.s(3.5F, 1.57F, 3.5F, 3.5F);
                        path.i(0.0F, 0.95F, -0.38F, 1.81F, -1.0F, 2.44F);
                        path.u(6.5F);
                        path.i(0.0F, -1.38F, -1.12F, -2.5F, -2.5F, -2.5F);
                        path.i(-1.38F, 0.0F, -2.5F, 1.12F, -2.5F, 2.5F);
                        path.v(2.44F);
                        path.h(8.45F, 8.31F, 8.07F, 7.45F, 8.07F, 6.5F);
                        path.f();
                        c3.e_2.a(builder, path.i, brush, null, 1.0F, 2, 1.0F);
                        icon = builder.b();
                        x1.a_2.f = icon;
                    }
                    break;
                }
                case "rel_knee":
                case "squat":
                case "set_knee": {
                    // Three ids share one cached icon field, so a change to this icon affects the
                    // knee metrics of both phases and the squat metric together.
                    icon = w7.f_2.c;
                    if (icon == null) {
                        c3.e_2 builder = new c3.e_2("Outlined.DirectionsWalk", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int cap = i0_2.a;
                        r0_2 brush = new r0_2(t_2.b);
                        c3.g_2 path = new c3.g_2(0);
                        path.q(13.5F, 5.5F);
                        path.i(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.s(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.s(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.s(0.9F, 2.0F, 2.0F, 2.0F);
                        path.f();
                        path.q(9.8F, 8.9F);
                        path.o(7.0F, 23.0F);
                        path.n(2.1F);
                        path.p(1.8F, -8.0F);
                        path.p(2.1F, 2.0F);
                        path.v(6.0F);
                        path.n(2.0F);
                        path.v(-7.5F);
                        path.p(-2.1F, -2.0F);
                        path.p(0.6F, -3.0F);
                        path.h(14.8F, 12.0F, 16.8F, 13.0F, 19.0F, 13.0F);
                        path.v(-2.0F);
                        path.i(-1.9F, 0.0F, -3.5F, -1.0F, -4.3F, -2.4F);
                        path.p(-1.0F, -1.6F);
                        path.i(-0.56F, -0.89F, -1.68F, -1.25F, -2.65F, -0.84F);
                        path.o(6.0F, 8.3F);
                        path.u(13.0F);
                        path.n(2.0F);
                        path.u(9.6F);
                        path.p(1.8F, -0.7F);
                        c3.e_2.a(builder, path.i, brush, null, 1.0F, 2, 1.0F);
                        icon = builder.b();
                        w7.f_2.c = icon;
                    }
                    break;
                }
                case "rel_lean":
                case "shoulder": {
                    icon = x1.c_2.d;
                    if (icon == null) {
                        c3.e_2 builder = new c3.e_2("Outlined.AccessibilityNew", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int cap = i0_2.a;
                        r0_2 brush = new r0_2(t_2.b);
                        c3.g_2 path = new c3.g_2(0);
                        path.q(20.5F, 6.0F);
                        path.i(-2.61F, 0.7F, -5.67F, 1.0F, -8.5F, 1.0F);
                        path.s(-5.89F, -0.3F, -8.5F, -1.0F);
                        path.o(3.0F, 8.0F);
                        path.i(1.86F, 0.5F, 4.0F, 0.83F, 6.0F, 1.0F);
                        path.v(13.0F);
                        path.n(2.0F);
                        path.v(-6.0F);
                        path.n(2.0F);
                        path.v(6.0F);
                        path.n(2.0F);
                        path.u(9.0F);
                        path.i(2.0F, -0.17F, 4.14F, -0.5F, 6.0F, -1.0F);
                        path.p(-0.5F, -2.0F);
                        path.f();
                        path.q(12.0F, 6.0F);
                        path.i(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.s(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.s(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.s(0.9F, 2.0F, 2.0F, 2.0F);
                        path.f();
                        c3.e_2.a(builder, path.i, brush, null, 1.0F, 2, 1.0F);
                        icon = builder.b();
                        x1.c_2.d = icon;
                    }
                    break;
                }
                case "rel_elbow":
                case "set_elbow": {
                    icon = x.r0_2.d;
                    if (icon == null) {
                        c3.e_2 builder = new c3.e_2("Outlined.NorthEast", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int cap = i0_2.a;
                        r0_2 brush = new r0_2(t_2.b);
                        c3.g_2 path = new c3.g_2(0);
                        path.q(9.0F, 5.0F);
                        path.v(2.0F);
                        path.n(6.59F);
                        path.o(4.0F, 18.59F);
                        path.o(5.41F, 20.0F);
                        path.o(17.0F, 8.41F);
                        path.u(15.0F);
                        path.n(2.0F);
                        path.u(5.0F);
                        path.m(9.0F);
                        path.f();
                        c3.e_2.a(builder, path.i, brush, null, 1.0F, 2, 1.0F);
                        icon = builder.b();
                        x.r0_2.d = icon;
                    }
                    break;
                }
                case "rel_flare":
                case "set_flare": {
                    icon = u0_2.f;
                    if (icon == null) {
                        c3.e_2 builder = new c3.e_2("Outlined.SwapHoriz", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int cap = i0_2.a;
                        r0_2 brush = new r0_2(t_2.b);
                        c3.g_2 path = new c3.g_2(0);
                        path.q(6.99F, 11.0F);
                        path.o(3.0F, 15.0F);
                        path.p(3.99F, 4.0F);
                        path.v(-3.0F);
                        path.m(14.0F);
                        path.v(-2.0F);
                        path.m(6.99F);
                        path.v(-3.0F);
                        path.f();
                        path.q(21.0F, 9.0F);
                        path.p(-3.99F, -4.0F);
                        path.v(3.0F);
                        path.m(10.0F);
                        path.v(2.0F);
                        path.n(7.01F);
                        path.v(3.0F);
                        path.o(21.0F, 9.0F);
                        path.f();
                        c3.e_2.a(builder, path.i, brush, null, 1.0F, 2, 1.0F);
                        icon = builder.b();
                        u0_2.f = icon;
                    }
                    break;
                }
                case "align":
                    // No build step here: diagonalIcon is already set by the static initializer,
                    // so this case cannot reach a null icon.
                    icon = diagonalIcon;
                    break;
                case "wrist": {
                    icon = x1.c_2.f;
                    if (icon == null) {
                        c3.e_2 builder = new c3.e_2("Outlined.GpsFixed", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int cap = i0_2.a;
                        r0_2 brush = new r0_2(t_2.b);
                        c3.g_2 path = new c3.g_2(0);
                        path.q(12.0F, 8.0F);
                        path.i(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
                        path.s(1.79F, 4.0F, 4.0F, 4.0F);
                        path.s(4.0F, -1.79F, 4.0F, -4.0F);
                        path.s(-1.79F, -4.0F, -4.0F, -4.0F);
                        path.f();
                        path.q(20.94F, 11.0F);
                        path.i(-0.46F, -4.17F, -3.77F, -7.48F, -7.94F, -7.94F);
                        path.o(13.0F, 1.0F);
                        path.n(-2.0F);
                        path.v(2.06F);
                        path.h(6.83F, 3.52F, 3.52F, 6.83F, 3.06F, 11.0F);
                        path.o(1.0F, 11.0F);
                        path.v(2.0F);
                        path.n(2.06F);
                        path.i(0.46F, 4.17F, 3.77F, 7.48F, 7.94F, 7.94F);
                        path.o(11.0F, 23.0F);
                        path.n(2.0F);
                        path.v(-2.06F);
                        path.i(4.17F, -0.46F, 7.48F, -3.77F, 7.94F, -7.94F);
                        path.o(23.0F, 13.0F);
                        path.v(-2.0F);
                        path.n(-2.06F);
                        path.f();
                        path.q(12.0F, 19.0F);
                        path.i(-3.87F, 0.0F, -7.0F, -3.13F, -7.0F, -7.0F);
                        path.s(3.13F, -7.0F, 7.0F, -7.0F);
                        path.s(7.0F, 3.13F, 7.0F, 7.0F);
                        path.s(-3.13F, 7.0F, -7.0F, 7.0F);
                        path.f();
                        c3.e_2.a(builder, path.i, brush, null, 1.0F, 2, 1.0F);
                        icon = builder.b();
                        x1.c_2.f = icon;
                    }
                    break;
                }
                default: {
                    // Fallback for every id not listed above, so a new metric id still renders
                    // with this bar icon until it gets a case of its own.
                    icon = x.r0_2.b;
                    if (icon == null) {
                        c3.e_2 builder = new c3.e_2("Outlined.BarChart", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int cap = i0_2.a;
                        long black;
                        // The default icon is three closed bars, each a separate path list with
                        // its own r0_2 around the same color value and sharing the closing element
                        // c3.k_2.c; they start at (4, 9), (16, 13) and (10, 4) with heights 11, 7
                        // and 16.
                        r0_2 brush = new r0_2(black = t_2.b);
                        ArrayList bar1 = new ArrayList<>(32);
                        bar1.add(new o_2(4.0F, 9.0F));
                        bar1.add(new c3.u_2(4.0F));
                        bar1.add(new a0_2(11.0F));
                        bar1.add(new c3.u_2(-4.0F));
                        c3.k_2 close = c3.k_2.c;
                        bar1.add(close);
                        c3.e_2.a(builder, bar1, brush, null, 1.0F, 2, 1.0F);
                        r0_2 brush2 = new r0_2(black);
                        ArrayList bar2 = new ArrayList<>(32);
                        bar2.add(new o_2(16.0F, 13.0F));
                        bar2.add(new c3.u_2(4.0F));
                        bar2.add(new a0_2(7.0F));
                        bar2.add(new c3.u_2(-4.0F));
                        bar2.add(close);
                        c3.e_2.a(builder, bar2, brush2, null, 1.0F, 2, 1.0F);
                        r0_2 brush3 = new r0_2(black);
                        ArrayList bar3 = new ArrayList<>(32);
                        bar3.add(new o_2(10.0F, 4.0F));
                        bar3.add(new c3.u_2(4.0F));
                        bar3.add(new a0_2(16.0F));
                        bar3.add(new c3.u_2(-4.0F));
                        bar3.add(close);
                        c3.e_2.a(builder, bar3, brush3, null, 1.0F, 2, 1.0F);
                        icon = builder.b();
                        x.r0_2.b = icon;
                    }
                    break;
                }
            }
            // The icon at size 14 takes scoreColor, and the p(true) after it closes the badge box
            // before the name text is added to the row.
            i1_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(companion, 14), scoreColor, composer, 432, 0);
            composer.p(true);
            String strName = trainingMetric.getName();
            long textColor = ColorPalette.textPrimary;
            // The metric name is the only text in this row that passes 1 in the slot where the
            // others pass 0, with 3072 in the matching flag argument.
            d6_2.b(strName, null, textColor, r_2.v(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3456, 3072, 122866);
            // An empty l1.c_2.b element with the x0_2.a modifier sits between the name and the
            // value group, so the value, standard and grade texts follow it at the end of the row.
            l1.c_2.b(composer, x0_2.a(x0_2.a, companion));
            String valueText = trainingMetric.getValueText();
            m_2 valueFont = Fonts.numeric;
            // Value and standard texts both use Fonts.numeric, at sizes 14 and 12; the standard
            // text uses ColorPalette.textMuted so the measured value is the more prominent one.
            d6_2.b(valueText, null, textColor, r_2.v(14), null, valueFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1576320, 0, 130994);
            d6_2.b(trainingMetric.getStandardText(), null, ColorPalette.textMuted, r_2.v(12), null, valueFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1576320, 0, 130994);
            long fontSize = r_2.v(12);
            c4.t_2 fontWeight = c4.t_2.Y;
            // The grade label from the score bands comes last, in scoreColor at size 12 with
            // weight c4.t_2.Y, with 36 passed to c_2.p and i4.g_2(6) in the alignment slot.
            d6_2.b(str, androidx.compose.foundation.layout.c_2.p(companion, 36), scoreColor, fontSize, fontWeight, null, 0L, new i4.g_2(6), 0L, 0, false, 0, 0, null, composer, 199728, 0, 130512);
            composer.p(true);
        } else {
            composer.T();
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            // MultiLambda gets changed, the tag 13 and the metric; PhaseReport builds the same
            // class with tag 14 for the whole metric list.
            scope.d = new MultiLambda(changed, 13, trainingMetric);
        }
    }

    /**
     * Shows the user's captured frame for the current phase with an overlay of metric values, or a
     * placeholder message when no frame can be shown; PhaseReport places it beside
     * StandardPoseCard, and both use the same 220 size, 1-wide ColorPalette.cardBorder, corner 12
     * and ColorPalette.cardBackground.
     */
    public static final void UserPoseCard(final File file, final q_2 modifier, final ArrayList arrayList, s_2 composer, final int changed) {
        composer.b0(-924081102);
        // file and arrayList are checked with h and modifier with f; 0x493 with 1170 = 2 + 16 +
        // 128 + 1024 means all three took their lower value and the 2 bit and bit 0 came from
        // changed as required.
        int dirty = changed | (composer.h(file) ? 32 : 16) | (composer.f(modifier) ? 256 : 128) | (composer.h(arrayList) ? 2048 : 1024);
        if (composer.Q(dirty & 1, (dirty & 0x493) != 1170)) {
            q_2 sized = androidx.compose.foundation.layout.c_2.f(modifier, 220);
            long borderColor = ColorPalette.cardBorder;
            float corner = 12;
            q_2 cardModifier = androidx.compose.foundation.a_2.b(g3.c_2.p(c0.j_2.n(sized, 1, borderColor, r1.e_2.b(corner)), r1.e_2.b(corner)), ColorPalette.cardBackground, x2.p_2.a_3);
            q2.i_2 topStart = q2.b_2.i;
            f0_2 boxPolicy = p_2.e(topStart, false);
            int compositeKey = Long.hashCode(composer.S);
            v1_2 localMap = composer.l();
            q_2 materialized = q2.a_2.c(composer, cardModifier);
            o3.j_2.l.getClass();
            o3.n_2 constructor = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            o3.h_2 setMeasurePolicy = o3.i_2.e;
            e2.b_2.A(composer, boxPolicy, setMeasurePolicy);
            o3.h_2 setLocalMap = o3.i_2.d;
            e2.b_2.A(composer, localMap, setLocalMap);
            o3.h_2 setCompositeKey = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), compositeKey)) {
                a8.d_2.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A(composer, materialized, setModifier);
            Bitmap bitmap;
            // A null file skips decoding and leaves bitmap null; otherwise the same path-keyed
            // slot caching as in IssueRow applies, and a file that fails to decode also yields
            // null. Each branch pairs its composer.Z with one p(false).
            if (file == null) {
                composer.Z(1686588633);
                composer.p(false);
                bitmap = null;
            } else {
                composer.Z(1686588634);
                boolean pathChanged = composer.f(file.getPath());
                Object cached = composer.N();
                if (pathChanged || cached == l_2.a) {
                    cached = BitmapFactory.decodeFile(file.getPath());
                    composer.k0(cached);
                }
                bitmap = (Bitmap) cached;
                composer.p(false);
            }
            q2.n_2 companion = q2.n_2.a;
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // Image and placeholder are mutually exclusive: a decoded bitmap fills the box with
            // the same label string the tag uses, and a null bitmap shows a muted size-12 hint
            // aligned by q2.b_2.W.
            if (bitmap != null) {
                composer.Z(1686712076);
                ra.a_2.e(new x2.f_2(bitmap), "你的动作", androidx.compose.foundation.layout.c_2.c, composer, 25008);
                composer.p(false);
            } else {
                composer.Z(1686870920);
                long textColor = ColorPalette.textMuted;
                long fontSize = r_2.v(12);
                d6_2.b("重新分析后显示骨骼对比", androidx.compose.foundation.layout.a_2.i(boxScope.a(companion, q2.b_2.W), corner), textColor, fontSize, null, null, 0L, new i4.g_2(3), 0L, 0, false, 0, 0, null, composer, 3462, 0, 130544);
                composer.p(false);
            }
            // The tag is emitted after the image or placeholder, so in the box it comes later in
            // child order and sits at top-start over them.
            ActionTag("你的动作", boxScope.a(companion, topStart), composer, 6);
            // The overlay appears only with a real image; when bitmap is null the metrics in
            // arrayList are not shown at all.
            if (bitmap != null) {
                composer.Z(1687236286);
                q_2 aligned = boxScope.a(companion, q2.b_2.Y);
                float inset = 6;
                // The overlay sits at q2.b_2.Y; the inset 6 is used three times: around the
                // aligned modifier, as the background's corner size and inside the background,
                // with the background from t_2.b passed through t_2.c with 0.65F.
                q_2 overlayModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.i(aligned, inset), t_2.c(t_2.b, 0.65F), r1.e_2.b(inset)), inset);
                w_2 columnPolicy = u_2.a(l1.j_2.g(3), q2.b_2.e0, composer, 6);
                int compositeKey2 = Long.hashCode(composer.S);
                v1_2 localMap2 = composer.l();
                q_2 materialized2 = q2.a_2.c(composer, overlayModifier);
                composer.d0();
                if (composer.R) {
                    composer.k(constructor);
                } else {
                    composer.n0();
                }
                e2.b_2.A(composer, columnPolicy, setMeasurePolicy);
                e2.b_2.A(composer, localMap2, setLocalMap);
                if (composer.R || !pa.j_2.a(composer.N(), compositeKey2)) {
                    a8.d_2.r(compositeKey2, composer, compositeKey2, setCompositeKey);
                }
                e2.b_2.A(composer, materialized2, setModifier);
                composer.Z(1657932201);
                // One line per metric from the list PhaseReport passes, which already excludes
                // "follow"; the size is read once, so the list must not change during this pass.
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    TrainingMetric trainingMetric = (TrainingMetric) arrayList.get(index);
                    // Each line runs the name through xa.o_2.j twice, with the two phase words
                    // shown in the analyzing message and "", then joins it with a space and the
                    // value text via a8.d_2.i, at size 10 in t_2.c with weight c4.t_2.Y.
                    d6_2.b(a8.d_2.i(xa.o_2.j(xa.o_2.j(trainingMetric.getName(), "定型", ""), "出手", ""), " ", trainingMetric.getValueText()), null, t_2.c, r_2.v(10), c4.t_2.Y, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
                }
                // This p(false) closes the composer.Z group opened before the loop, the p(true)
                // the overlay column, and the last p(false) the bitmap branch.
                composer.p(false);
                composer.p(true);
                composer.p(false);
            } else {
                composer.Z(1687739850);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.T();
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenContentLambda(file, modifier, arrayList, changed, 5);
        }
    }

    /**
     * Builds the report body for one phase. It filters issues and metrics to resultItem, keeps a
     * flip flag per session id and hands it to an AppCoroutineTask run with the id, then stacks
     * tab row, pose cards, issue section and metric section in one column spaced 20. A tab click
     * only calls function1; the chosen tab comes back from the caller as resultItem.
     */
    public static final void PhaseReport(final TrainingSession trainingSession, final TrainingReport trainingReport, final ResultItem resultItem, final TrainingRepository trainingRepository, final Function1 function1, s_2 composer, final int changed) {
        q2.h_2 alignTop = q2.b_2.b0;
        q2.g_2 alignStart = q2.b_2.e0;
        composer.b0(-1974310871);
        int dirty;
        // Each argument is queried only when its two bits in changed are both zero; a caller that
        // already knows a value sets those bits instead, as TrainingReportScreen does for the
        // repository and function1. resultItem is compared by ordinal through composer.d.
        if ((changed & 6) == 0) {
            dirty = (composer.h(trainingSession) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(trainingReport) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(resultItem.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(trainingRepository) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(function1) ? 16384 : 8192;
        }
        // 0x2493 covers bit 0 and the lower bit of all five pairs; 9362 = 2 + 16 + 128 + 1024 +
        // 8192 is the value when every check took its lower value and bit 0 is clear, the only
        // case where false is passed.
        if (composer.Q(dirty & 1, (dirty & 0x2493) != 9362)) {
            // An issue belongs to this tab when its getPhase equals resultItem.phase; order from
            // getIssues is kept, and an issue whose phase matches no entry appears under no tab.
            Iterable iterable = trainingReport.getIssues();
            ArrayList arrayList = new ArrayList<>();
            for (Object next : iterable) {
                if (pa.j_2.a(((TrainingIssue) next).getPhase(), resultItem.phase)) {
                    arrayList.add(next);
                }
            }
            Iterable iterable2 = trainingReport.getMetrics();
            ArrayList arrayList2 = new ArrayList<>();
            for (Object obj : iterable2) {
                // Metrics are split on phase alone: when xa.h_2.n(phase, "Set", true) is true the
                // metric counts as SET, otherwise as RELEASE, so every metric lands in one of
                // those two entries and never in any other.
                if ((xa.h_2.n(((TrainingMetric) obj).getPhase(), "Set", true) ? ResultItem.SET : ResultItem.RELEASE) == resultItem) {
                    arrayList2.add(obj);
                }
            }
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean idChanged = composer.f(trainingSession.getId());
            Object cached = composer.N();
            b1_2 empty = l_2.a;
            // flipState is created holding Boolean.FALSE whenever the session id changes or the
            // slot holds l_2.a, so each newly shown session starts with the flag false whatever
            // the previous session had.
            if (idChanged || cached == empty) {
                cached = e2.b_2.u(Boolean.FALSE);
                composer.k0(cached);
            }
            b3_2 flipState = (g1_2) cached;
            String id = trainingSession.getId();
            // The task is rebuilt when session, repository, context or flipState changes; the
            // non-short-circuit | means all four checks run on every pass, even after an earlier
            // one reports a change.
            boolean taskChanged = composer.h(trainingSession) | composer.h(trainingRepository) | composer.h(context) | composer.f(flipState);
            Object task = composer.N();
            if (taskChanged || task == empty) {
                AppCoroutineTask newTask = new AppCoroutineTask(trainingSession, trainingRepository, context, flipState, null, 11);
                composer.k0(newTask);
                task = newTask;
            }
            // e2.b_2.f receives the session id and the task; this task and the StandardPoseCard
            // argument further down are the two places flipState is handed on.
            e2.b_2.f(composer, id, (Function2) task);
            q_2 scrollModifier = androidx.compose.foundation.layout.a_2.m(x.c_2.g0(androidx.compose.foundation.layout.c_2.c, x.c_2.T(composer)), 0.0F, 0.0F, 0.0F, 24, 7);
            w_2 columnPolicy = u_2.a(l1.j_2.g(20), alignStart, composer, 6);
            int compositeKey = Long.hashCode(composer.S);
            v1_2 localMap = composer.l();
            q_2 materialized = q2.a_2.c(composer, scrollModifier);
            o3.j_2.l.getClass();
            o3.n_2 constructor = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            o3.h_2 setMeasurePolicy = o3.i_2.e;
            e2.b_2.A(composer, columnPolicy, setMeasurePolicy);
            o3.h_2 setLocalMap = o3.i_2.d;
            e2.b_2.A(composer, localMap, setLocalMap);
            o3.h_2 setCompositeKey = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), compositeKey)) {
                a8.d_2.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A(composer, materialized, setModifier);
            q2.n_2 companion = q2.n_2.a;
            q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
            w0_2 tabRowPolicy = v0_2.a(l1.j_2.a, alignTop, composer, 0);
            int compositeKey2 = Long.hashCode(composer.S);
            v1_2 localMap2 = composer.l();
            q_2 materialized2 = q2.a_2.c(composer, fillWidth);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, tabRowPolicy, setMeasurePolicy);
            e2.b_2.A(composer, localMap2, setLocalMap);
            if (composer.R || !pa.j_2.a(composer.N(), compositeKey2)) {
                a8.d_2.r(compositeKey2, composer, compositeKey2, setCompositeKey);
            }
            e2.b_2.A(composer, materialized2, setModifier);
            composer.Z(621454268);
            // Tabs come from ResultItem.entries in declaration order through ca.c_2. rowScope is
            // assigned before the hasNext check, so it is set even with no entries, because the
            // pose cards after the loop need it.
            ia.b_2 allPhases = ResultItem.entries;
            allPhases.getClass();
            ca.c_2 phaseIterator = new ca.c_2(allPhases, 0);
            x0_2 rowScope;
            while (true) {
                boolean hasNext = phaseIterator.hasNext();
                rowScope = x0_2.a;
                if (!hasNext) {
                    break;
                }
                ResultItem tab = (ResultItem) phaseIterator.next();
                q_2 weighted = x0_2.a(rowScope, companion);
                // The click callback is rebuilt when the function1 bits equal 16384 or composer.d
                // reports a new ordinal. With the 0x6000 that TrainingReportScreen passes, 0x6000
                // & 0xe000 = 24576, not 16384, so there only the ordinal check counts; the single
                // | makes composer.d run on every pass.
                boolean clickChanged = (dirty & 0xe000) == 16384 | composer.d(tab.ordinal());
                Object onClick = composer.N();
                if (clickChanged || onClick == empty) {
                    // c2_2 holds function1, tag 8 and this tab; the selection is only changed
                    // through this callback and reaches this method again as resultItem.
                    onClick = new c2_2(function1, 8, tab);
                    composer.k0(onClick);
                }
                q_2 clickable = androidx.compose.foundation.a_2.f(weighted, false, null, (Function0) onClick, 7);
                q2.g_2 centerHorizontally = q2.b_2.f0;
                w_2 tabPolicy = u_2.a(l1.j_2.c, centerHorizontally, composer, 48);
                int compositeKey3 = Long.hashCode(composer.S);
                v1_2 localMap3 = composer.l();
                q_2 materialized3 = q2.a_2.c(composer, clickable);
                o3.j_2.l.getClass();
                o3.n_2 tabConstructor = o3.i_2.b;
                composer.d0();
                if (composer.R) {
                    composer.k(tabConstructor);
                } else {
                    composer.n0();
                }
                e2.b_2.A(composer, tabPolicy, o3.i_2.e);
                e2.b_2.A(composer, localMap3, o3.i_2.d);
                o3.h_2 tabSetCompositeKey = o3.i_2.f;
                if (composer.R || !pa.j_2.a(composer.N(), compositeKey3)) {
                    a8.d_2.r(compositeKey3, composer, compositeKey3, tabSetCompositeKey);
                }
                e2.b_2.A(composer, materialized3, o3.i_2.c);
                String label = tab.label;
                // The selected tab's label and its 2-high underline both use ColorPalette.accent;
                // the others use ColorPalette.textSecondary for the label and t_2.f for the
                // underline, so each tab keeps the same layout whether selected or not.
                long labelColor = resultItem == tab ? ColorPalette.accent : ColorPalette.textSecondary;
                c4.t_2 fontWeight = c4.t_2.Y;
                d6_2.b(label, null, labelColor, r_2.v(15), fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                p_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.m(companion, 0.0F, 8, 0.0F, 0.0F, 13), 1.0F), 2), resultItem == tab ? ColorPalette.accent : t_2.f, x2.p_2.a_3), composer, 0);
                composer.p(true);
            }
            // p(false) closes the composer.Z group around the loop, then p(true) closes the tab
            // row before the compare row starts.
            composer.p(false);
            composer.p(true);
            float itemSpacing = 10;
            // The compare row holds the two pose cards, spaced 10 and aligned by q2.b_2.b0.
            w0_2 compareRowPolicy = v0_2.a(l1.j_2.g(itemSpacing), alignTop, composer, 6);
            int compositeKey4 = Long.hashCode(composer.S);
            v1_2 localMap4 = composer.l();
            q_2 materialized4 = q2.a_2.c(composer, companion);
            o3.j_2.l.getClass();
            o3.n_2 constructor2 = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor2);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, compareRowPolicy, o3.i_2.e);
            e2.b_2.A(composer, localMap4, o3.i_2.d);
            o3.h_2 setCompositeKey2 = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), compositeKey4)) {
                a8.d_2.r(compositeKey4, composer, compositeKey4, setCompositeKey2);
            }
            e2.b_2.A(composer, materialized4, o3.i_2.c);
            // The user frame is looked up in the video's folder: a null parent, no frame name for
            // this tab or a missing file all leave file null, which UserPoseCard shows as its
            // placeholder.
            File parentFile = trainingRepository.videoFile(trainingSession).getParentFile();
            File file = null;
            if (parentFile != null) {
                // Any tab other than SET reads the release frame name, the same either-or rule
                // IssueRow applies using the issue's phase string.
                String setFrameFileName = resultItem == ResultItem.SET ? trainingSession.getSetFrameFileName() : trainingSession.getReleaseFrameFileName();
                if (setFrameFileName != null) {
                    File frameFile = new File(parentFile, setFrameFileName);
                    if (frameFile.exists()) {
                        file = frameFile;
                    }
                }
            }
            q_2 userWeighted = x0_2.a(rowScope, companion);
            // The overlay list drops metrics with id "follow", while the full arrayList2 still
            // feeds the metrics section further down.
            ArrayList overlayMetrics = new ArrayList<>();
            int metricCount = arrayList2.size();
            int metricIndex = 0;
            while (metricIndex < metricCount) {
                Object metric = arrayList2.get(metricIndex);
                metricIndex++;
                if (!pa.j_2.a(((TrainingMetric) metric).getId(), "follow")) {
                    overlayMetrics.add(metric);
                }
            }
            // Both cards get x0_2.a(rowScope, companion) and are siblings in the compare row;
            // UserPoseCard receives changed 6.
            UserPoseCard(file, userWeighted, overlayMetrics, composer, 6);
            // dirty >> 3 & 0x70 moves resultItem's bits (128 or 256) into StandardPoseCard's
            // second slot (16 or 32): 256 >> 3 = 32. Its other slots come out zero, so
            // StandardPoseCard checks angle, flag and modifier itself; the flag is unboxed from
            // flipState, which starts at Boolean.FALSE.
            StandardPoseCard(trainingSession.getAngle(), resultItem, (Boolean) flipState.getValue(), x0_2.a(rowScope, companion), composer, dirty >> 3 & 0x70);
            composer.p(true);
            float sectionSpacing = 12;
            w_2 issuesPolicy = u_2.a(l1.j_2.g(sectionSpacing), alignStart, composer, 6);
            int compositeKey5 = Long.hashCode(composer.S);
            v1_2 localMap5 = composer.l();
            q_2 materialized5 = q2.a_2.c(composer, companion);
            o3.j_2.l.getClass();
            o3.n_2 constructor3 = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor3);
            } else {
                composer.n0();
            }
            o3.h_2 setMeasurePolicy3 = o3.i_2.e;
            e2.b_2.A(composer, issuesPolicy, setMeasurePolicy3);
            o3.h_2 setLocalMap3 = o3.i_2.d;
            e2.b_2.A(composer, localMap5, setLocalMap3);
            o3.h_2 setCompositeKey3 = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), compositeKey5)) {
                a8.d_2.r(compositeKey5, composer, compositeKey5, setCompositeKey3);
            }
            o3.h_2 setModifier3 = o3.i_2.c;
            e2.b_2.A(composer, materialized5, setModifier3);
            // Issue section: a title, then either one frame for an empty list or one frame per
            // issue.
            ScreensKt.SectionTitle("问题诊断", null, composer, 6, 2);
            // With no issues for this tab, a single ContentFrame shows
            // TrainingComposables.cameraAngleLambda in place of the list.
            if (arrayList.isEmpty()) {
                composer.Z(-598142558);
                ScreensKt.ContentFrame(null, TrainingComposables.cameraAngleLambda, composer, 48, 1);
                composer.p(false);
            } else {
                composer.Z(-597931975);
                w_2 issueListPolicy = u_2.a(l1.j_2.g(itemSpacing), alignStart, composer, 6);
                int compositeKey6 = Long.hashCode(composer.S);
                v1_2 localMap6 = composer.l();
                q_2 materialized6 = q2.a_2.c(composer, companion);
                composer.d0();
                if (composer.R) {
                    composer.k(constructor3);
                } else {
                    composer.n0();
                }
                e2.b_2.A(composer, issueListPolicy, setMeasurePolicy3);
                e2.b_2.A(composer, localMap6, setLocalMap3);
                if (composer.R || !pa.j_2.a(composer.N(), compositeKey6)) {
                    a8.d_2.r(compositeKey6, composer, compositeKey6, setCompositeKey3);
                }
                e2.b_2.A(composer, materialized6, setModifier3);
                composer.Z(-543057094);
                // Each issue gets its own ContentFrame around an IssueContent wrapped by m2.y_2.d
                // with key 322534870; the size is read once, so the list is fixed for the pass.
                int issueCount = arrayList.size();
                int issueIndex = 0;
                while (issueIndex < issueCount) {
                    Object item = arrayList.get(issueIndex);
                    issueIndex++;
                    TrainingIssue trainingIssue = (TrainingIssue) item;
                    ScreensKt.ContentFrame(null, m2.y_2.d(322534870, new IssueContent(trainingIssue, trainingSession, trainingRepository), composer), composer, 48, 1);
                }
                // p(false) closes the loop's composer.Z group, p(true) the issue list column and
                // the last p(false) the non-empty branch.
                composer.p(false);
                composer.p(true);
                composer.p(false);
            }
            composer.p(true);
            w_2 metricsPolicy = u_2.a(l1.j_2.g(sectionSpacing), alignStart, composer, 6);
            int compositeKey7 = Long.hashCode(composer.S);
            v1_2 localMap7 = composer.l();
            q_2 materialized7 = q2.a_2.c(composer, companion);
            o3.j_2.l.getClass();
            o3.n_2 constructor4 = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor4);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, metricsPolicy, o3.i_2.e);
            e2.b_2.A(composer, localMap7, o3.i_2.d);
            o3.h_2 setCompositeKey4 = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), compositeKey7)) {
                a8.d_2.r(compositeKey7, composer, compositeKey7, setCompositeKey4);
            }
            e2.b_2.A(composer, materialized7, o3.i_2.c);
            ScreensKt.SectionTitle("关键指标", null, composer, 6, 2);
            // The metrics frame gets all of this tab's metrics through MultiLambda tag 14,
            // "follow" included, unlike the overlay on the user's photo.
            ScreensKt.ContentFrame(null, m2.y_2.d(2054247211, new MultiLambda(arrayList2, 14), composer), composer, 48, 1);
            composer.p(true);
            composer.p(true);
        } else {
            composer.T();
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            // DispatchCallback stores all five arguments with changed and tag 2.
            scope.d = new app.media.session.DispatchCallback(trainingSession, trainingReport, resultItem, trainingRepository, function1, changed, 2);
        }
    }

    /**
     * Shows the reference drawable for the camera angle and phase, flipped or not through
     * FlipLayer with z10, in the same card frame as UserPoseCard, with an ActionTag at top-start.
     */
    public static final void StandardPoseCard(final TrainingCameraAngle trainingCameraAngle, final ResultItem resultItem, final boolean z10, final q_2 modifier, s_2 composer, final int changed) {
        composer.b0(-678346788);
        int dirty;
        // Angle and resultItem are compared by ordinal with d, the flag with g and modifier with
        // f; each is queried only when the caller left its bits at zero.
        if ((changed & 6) == 0) {
            dirty = (composer.d(trainingCameraAngle.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(resultItem.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(z10) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        if (composer.Q(dirty & 1, (dirty & 0x493) != 1170)) {
            int drawableId;
            // Four drawables: SIDE and FRONT each have a set image and a release image, chosen by
            // resultItem == SET, so any resultItem other than SET uses the release one. An angle
            // other than SIDE or FRONT reaches the default branch, which throws l0_2(0).
            switch (trainingCameraAngle) {
                case SIDE:
                    drawableId = resultItem == ResultItem.SET ? R.drawable.training_standard_set_side
                            : R.drawable.training_standard_release_side;
                    break;
                case FRONT:
                    drawableId = resultItem == ResultItem.SET ? R.drawable.training_standard_set_front
                            : R.drawable.training_standard_release_front;
                    break;
                default:
                    throw new l0_2(0);
            }
            q_2 sized = androidx.compose.foundation.layout.c_2.f(modifier, 220);
            long borderColor = ColorPalette.cardBorder;
            float corner = 12;
            q_2 cardModifier = androidx.compose.foundation.a_2.b(g3.c_2.p(c0.j_2.n(sized, 1, borderColor, r1.e_2.b(corner)), r1.e_2.b(corner)), ColorPalette.cardBackground, x2.p_2.a_3);
            q2.i_2 topStart = q2.b_2.i;
            f0_2 boxPolicy = p_2.e(topStart, false);
            int compositeKey = Long.hashCode(composer.S);
            v1_2 localMap = composer.l();
            q_2 materialized = q2.a_2.c(composer, cardModifier);
            o3.j_2.l.getClass();
            o3.n_2 constructor = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, boxPolicy, o3.i_2.e);
            e2.b_2.A(composer, localMap, o3.i_2.d);
            o3.h_2 setCompositeKey = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), compositeKey)) {
                a8.d_2.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            e2.b_2.A(composer, materialized, o3.i_2.c);
            b3.b_2 painter = ca.a0_2.P(drawableId, composer);
            FillElement fillElementC = androidx.compose.foundation.layout.c_2.c;
            // flipChanged is true only when the flag's slot bits equal 256, meaning g(z10) took
            // its higher value; PhaseReport passes zero in that slot, so the g call above decides.
            boolean flipChanged = (dirty & 0x380) == 256;
            Object layerBlock = composer.N();
            if (flipChanged || layerBlock == l_2.a) {
                // FlipLayer captures z10; a new instance is stored only when flipChanged or the
                // slot holds l_2.a, so the layer block used below carries the latest flag.
                layerBlock = new FlipLayer(z10);
                composer.k0(layerBlock);
            }
            // The painter from ca.a0_2.P fills the card through c_2.c with the layer block
            // applied, and is labelled with the same string as the tag drawn after it.
            ra.a_2.d(painter, "标准动作", androidx.compose.ui.graphics.a_2.a(fillElementC, (Function1) layerBlock), null, m3.i_2.a, 0.0F, composer, 24624, 104);
            ActionTag("标准动作", androidx.compose.foundation.layout.b_2.a.a(q2.n_2.a, topStart), composer, 6);
            composer.p(true);
        } else {
            composer.T();
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableWrapper(trainingCameraAngle, resultItem, z10, modifier, changed);
        }
    }

    /**
     * Top-level screen for session id str: a back text with function0, a title, then one of four
     * bodies chosen from whether the session exists and its status. The selected phase lives here
     * in phaseState and reaches PhaseReport together with a setter for it.
     */
    public static final void TrainingReportScreen(final String str, final TrainingRepository trainingRepository, final q_2 modifier, final Function0 function0, s_2 composer, final int changed) {
        pa.j_2.e("repo", trainingRepository);
        pa.j_2.e("onBack", function0);
        composer.b0(-85443940);
        // str is checked with f, the repository with h and modifier with f. 1170 = 2 + 16 + 128 +
        // 1024; the first three come from these checks, and 1024 can only come from changed, since
        // function0 is not checked.
        int dirty = changed | (composer.f(str) ? 4 : 2) | (composer.h(trainingRepository) ? 32 : 16) | (composer.f(modifier) ? 256 : 128);
        if (composer.Q(dirty & 1, (dirty & 0x493) != 1170)) {
            r_2.a(false, function0, composer, 48);
            // The session list from e2.b_2.m over getSessions() is scanned for the first session
            // whose id equals str; found ends up null when nothing matches, including an empty
            // list.
            Iterator it = ((List) e2.b_2.m(trainingRepository.getSessions(), composer).getValue()).iterator();
            Object found;
            do {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
            } while (!pa.j_2.a(((TrainingSession) found).getId(), str));
            TrainingSession trainingSession = (TrainingSession) found;
            Object cached = composer.N();
            b1_2 empty = l_2.a;
            // phaseState is created holding ResultItem.SET only when the slot holds l_2.a, with no
            // key on str, so the chosen tab is kept across passes.
            if (cached == empty) {
                cached = e2.b_2.u(ResultItem.SET);
                composer.k0(cached);
            }
            g1_2 phaseState = (g1_2) cached;
            FillElement fillElementC = androidx.compose.foundation.layout.c_2.c;
            q_2 padded = androidx.compose.foundation.layout.a_2.k(modifier.e(fillElementC), ColorPalette.screenPadding, 0.0F, 2);
            float topPadding = 8;
            q_2 screenModifier = androidx.compose.foundation.layout.a_2.m(padded, 0.0F, topPadding, 0.0F, 0.0F, 13);
            w_2 columnPolicy = u_2.a(l1.j_2.c, q2.b_2.e0, composer, 0);
            int compositeKey = Long.hashCode(composer.S);
            v1_2 localMap = composer.l();
            q_2 materialized = q2.a_2.c(composer, screenModifier);
            o3.j_2.l.getClass();
            o3.n_2 constructor = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            o3.h_2 setMeasurePolicy = o3.i_2.e;
            e2.b_2.A(composer, columnPolicy, setMeasurePolicy);
            o3.h_2 setLocalMap = o3.i_2.d;
            e2.b_2.A(composer, localMap, setLocalMap);
            o3.h_2 setCompositeKey = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), compositeKey)) {
                a8.d_2.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A(composer, materialized, setModifier);
            long backColor = ColorPalette.link;
            c4.t_2 fontWeight = c4.t_2.Y;
            q2.n_2 companion = q2.n_2.a;
            // The back text in ColorPalette.link with weight c4.t_2.Y has a modifier chain that
            // receives function0, with the 8 from topPadding passed as its spacing.
            d6_2.b("返回", androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.f(companion, false, null, function0, 7), 0.0F, 0.0F, 0.0F, topPadding, 7), backColor, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131032);
            long titleColor = ColorPalette.textPrimary;
            long titleSize = r_2.v(17);
            float titleSpacing = 12;
            d6_2.b("投篮姿态分析及建议", androidx.compose.foundation.layout.a_2.m(companion, 0.0F, 0.0F, 0.0F, titleSpacing, 7), titleColor, titleSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200118, 0, 131024);
            // Body choice: a missing session gives the removed notice, ANALYZING a progress view,
            // FAILED a failure view with retry, and every other status the report view.
            if (trainingSession == null) {
                composer.Z(1416017309);
                x.c_2.b("记录已删除", "这次姿势分析不在本机了", null, null, null, composer, 54, 28);
                composer.p(false);
            } else if (trainingSession.getStatus() == TrainingStatus.ANALYZING) {
                // The progress view centers a column, spaced 12, inside a full-size box: an e4_2
                // indicator in ColorPalette.accent above a ColorPalette.textSecondary message.
                composer.Z(1416021292);
                f0_2 boxPolicy = p_2.e(q2.b_2.W, false);
                int compositeKey2 = Long.hashCode(composer.S);
                v1_2 localMap2 = composer.l();
                q_2 materialized2 = q2.a_2.c(composer, fillElementC);
                composer.d0();
                if (composer.R) {
                    composer.k(constructor);
                } else {
                    composer.n0();
                }
                e2.b_2.A(composer, boxPolicy, setMeasurePolicy);
                e2.b_2.A(composer, localMap2, setLocalMap);
                if (composer.R || !pa.j_2.a(composer.N(), compositeKey2)) {
                    a8.d_2.r(compositeKey2, composer, compositeKey2, setCompositeKey);
                }
                e2.b_2.A(composer, materialized2, setModifier);
                q2.g_2 centerHorizontally = q2.b_2.f0;
                w_2 progressPolicy = u_2.a(l1.j_2.g(titleSpacing), centerHorizontally, composer, 54);
                int compositeKey3 = Long.hashCode(composer.S);
                v1_2 localMap3 = composer.l();
                q_2 materialized3 = q2.a_2.c(composer, companion);
                composer.d0();
                if (composer.R) {
                    composer.k(constructor);
                } else {
                    composer.n0();
                }
                e2.b_2.A(composer, progressPolicy, setMeasurePolicy);
                e2.b_2.A(composer, localMap3, setLocalMap);
                if (composer.R || !pa.j_2.a(composer.N(), compositeKey3)) {
                    a8.d_2.r(compositeKey3, composer, compositeKey3, setCompositeKey);
                }
                e2.b_2.A(composer, materialized3, setModifier);
                e4_2.a(null, ColorPalette.accent, 0.0F, 0L, 0, composer, 48, 29);
                d6_2.b("正在按定型 / 出手 / 随手评分…", null, ColorPalette.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                composer.p(true);
                composer.p(true);
                composer.p(false);
            } else if (trainingSession.getStatus() == TrainingStatus.FAILED) {
                composer.Z(1416035388);
                String failureReason = trainingSession.getFailureReason();
                // A null failure reason falls back to a fixed hint telling the user to retake, so
                // the failure view always has a message to show.
                if (failureReason == null) {
                    failureReason = "请按拍摄要点重拍后再试。";
                }
                // onRetry holds the repository and the session (c2_2 tag 7) and is rebuilt when
                // either changes, so retry acts on the session currently shown.
                boolean retryChanged = composer.h(trainingRepository) | composer.h(trainingSession);
                Object onRetry = composer.N();
                if (retryChanged || onRetry == empty) {
                    onRetry = new c2_2(trainingRepository, 7, trainingSession);
                    composer.k0(onRetry);
                }
                x.c_2.c("分析失败", failureReason, "重新分析", (Function0) onRetry, null, composer, 390);
                composer.p(false);
            } else {
                // The report branch opens composer.Z(947668257), then an inner Z whose key depends
                // on whether the report is null; both paths reach the two p(false) calls that
                // close them, and a null report shows nothing below the title.
                composer.Z(947668257);
                TrainingReport report = trainingSession.getReport();
                if (report == null) {
                    composer.Z(947668256);
                } else {
                    composer.Z(947668257);
                    ResultItem selected = (ResultItem) phaseState.getValue();
                    Object onSelect = composer.N();
                    // onSelect is created only when the slot holds l_2.a and wraps phaseState, so
                    // a tab click in PhaseReport writes into the same state that supplies selected
                    // on the next pass.
                    if (onSelect == empty) {
                        onSelect = new StateSetterCallback(phaseState, 10);
                        composer.k0(onSelect);
                    }
                    // dirty << 6 & 0x1c00 moves the repository bits (16 or 32) into PhaseReport's
                    // fourth slot (1024 or 2048): 16 << 6 = 1024. 0x6000 fills the function1 slot
                    // so PhaseReport skips checking onSelect, which is created only once; the
                    // session, report and resultItem slots stay zero and are checked there.
                    PhaseReport(trainingSession, report, selected, trainingRepository, (Function1) onSelect, composer, dirty << 6 & 0x1c00 | 0x6000);
                }
                composer.p(false);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.T();
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            // ScreenLambda stores the four arguments with changed and tag 4.
            scope.d = new ScreenLambda(str, trainingRepository, modifier, function0, changed, 4);
        }
    }
}
