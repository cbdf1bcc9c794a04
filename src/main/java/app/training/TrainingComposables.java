/*
 * Builds the training screen with Compose: a header with the session count, two cards that start a
 * video import for the side or front camera angle, a tappable frame that opens a shooting guide,
 * and a list of past sessions. TrainingScreen owns all screen state in remembered holders (chosen
 * angle, import flag, import error, guide visibility, session awaiting deletion) and hands those
 * holders to the import handler and to the per-card and per-row actions. CameraAngleCard and
 * SessionItem are called from that screen, ScoreGauge is called from SessionContent, and
 * statusColor maps the same status values that SessionContent switches on. Every method except
 * statusColor follows one pattern: fold argument change bits into dirty, either emit its nodes or
 * call T, then hand an object built from its own arguments to the scope returned by t().
 */
package app.training;

import android.graphics.Bitmap;

import l1.FillElement;

import app.capture.flow.CaptureCallbackHandler;

import app.ui.content.d6_2;
import app.ui.content.e4_2;
import app.ui.content.i1_2;

import app.media2.l0_2;

import c3.i0_2;

import c4.m_2;

import ca.a0_2;

import app.lambdas.MultiLambda;

import app.ui3.ContentLambda;

import app.capture.a2_2;
import app.capture.b1_2;
import app.capture.b3_2;
import app.capture.c2_2;
import app.capture.g1_2;
import app.capture.l_2;
import app.capture.s_2;
import app.capture.v1_2;

import theme.Fonts;

import java.io.File;
import java.util.ArrayList;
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
import l1.x_2;

import app.media.session.t_2;

import m3.f0_2;

import app.ui2.BitmapLoader;

import net.zaltalio.hoopclip.R;
import net.zaltalio.hoopclip.analysis.AnalysisUtils;
import net.zaltalio.hoopclip.analysis.MatPairOperation;
import net.zaltalio.hoopclip.data.TrainingCameraAngle;
import net.zaltalio.hoopclip.data.TrainingReport;
import net.zaltalio.hoopclip.data.TrainingRepository;
import net.zaltalio.hoopclip.data.TrainingSession;
import net.zaltalio.hoopclip.data.TrainingStatus;

import o3.n_2;

import q2.q_2;

import q8.r_2;

import app.analysis.ui.ScreenContentLambda;

import app.ui4.ButtonRole;
import app.ui4.ScreensKt;
import ui.Radii;
import ui.Spacing;
import ui.StateLambda;
import ui.Tokens;

import app.camera.dispatch.u0_2;

import x2.c0_2;
import x2.r0_2;

/**
 * Declared abstract and holds only static members, so callers reach everything through the class
 * name.
 */
public abstract class TrainingComposables {
    /** Composable lambda callback. */
    public static final t_2 cameraAngleLambda = new t_2(-1731291825, new ContentLambda(16), false);
    /** Composable lambda callback. */
    public static final t_2 sessionStatusLambda = new t_2(1297681917, new ContentLambda(17), false);

    /**
     * Card for one camera angle: a picture, a horizontal gradient layer, and a column with badge
     * icon, title, subtitle and a chip. TrainingScreen calls it once for SIDE and once for FRONT.
     */
    public static final void CameraAngleCard(final TrainingCameraAngle angle, final q_2 modifier, final boolean enabled, final Function0 onClick, s_2 composer, final int i) {
        composer.b0(-1301760842);
        // dirty merges i with a bit per argument: 32 or 16 for modifier, 256 or 128 for enabled,
        // 2048 or 1024 for onClick, taking the higher value when composer.f, g or h returns true.
        // angle adds no bit here, so its bits come only from i.
        int dirty = i | (composer.f(modifier) ? 32 : 16) | (composer.g(enabled) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024);
        // 0x493 is 1171 (1024+128+16+2+1) and 1170 drops only bit 1. TrainingScreen passes i = 6,
        // so with f, g and h all false the masked value is 2+16+128+1024 = 1170 and Q receives
        // false as its second argument; any true call raises a bit and makes it true.
        if (composer.Q(dirty & 1, (dirty & 0x493) != 1170)) {
            TrainingCameraAngle side = TrainingCameraAngle.SIDE;
            // Only SIDE gets the side picture; FRONT and any other angle fall through to the front
            // picture.
            int imageRes = angle == side ? R.drawable.training_card_side : R.drawable.training_card_front;
            // The caller's modifier starts the chain, so the weight TrainingScreen supplies is
            // kept ahead of the 220 passed here.
            q_2 sized = androidx.compose.foundation.layout.c_2.f(modifier, 220);
            long borderColor = Tokens.borderColor;
            float radius = Tokens.cardRadius;
            // Border and the g3.c_2.p call both take a shape from cardRadius. TrainingScreen
            // passes enabled as false while its importingState holder is true.
            q_2 cardModifier = androidx.compose.foundation.a_2.f(g3.c_2.p(c0.j_2.n(sized, 1, borderColor, r1.e_2.b(radius)), r1.e_2.b(radius)), enabled,
                    null, onClick, 6);
            f0_2 boxPolicy = p_2.e(q2.b_2.i, false);
            // Opens the outer box node: the key hash, current locals and materialized modifier are
            // captured, d0 is called, a node comes from constructor when composer.R is set or n0
            // is called otherwise, and then policy, locals, key hash and modifier are written in.
            // The same sequence repeats for every nested node in this file, and each node is
            // closed by one p(true).
            int keyHash = Long.hashCode(composer.S);
            v1_2 locals = composer.l();
            q_2 materialized = q2.a_2.c(composer, cardModifier);
            o3.j_2.l.getClass();
            n_2 constructor = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            o3.h_2 setPolicy = o3.i_2.e;
            e2.b_2.A(composer, boxPolicy, setPolicy);
            o3.h_2 setLocals = o3.i_2.d;
            e2.b_2.A(composer, locals, setLocals);
            o3.h_2 setKeyHash = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), keyHash)) {
                a8.d_2.r(keyHash, composer, keyHash, setKeyHash);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A(composer, materialized, setModifier);
            b3.b_2 painter = a0_2.P(imageRes, composer);
            FillElement fill = androidx.compose.foundation.layout.c_2.c;
            // The picture is emitted first, before the gradient layer and the content column, and
            // uses the same fill modifier as the gradient.
            ra.a_2.d(painter, null, fill, null, m3.i_2.a, 0.0F, composer, 25008, 104);
            // Horizontal gradient over the picture, fading the scrim color out
            x2.t_2[] gradientColors = new x2.t_2[3];
            long scrim = Tokens.scrimColor;
            gradientColors[0] = new x2.t_2(scrim);
            long scrimStrong = x2.t_2.c(scrim, 0.82F);
            gradientColors[1] = new x2.t_2(scrimStrong);
            long scrimFaint = x2.t_2.c(scrim, 0.12F);
            gradientColors[2] = new x2.t_2(scrimFaint);
            List colorStops = a.a_2.J(gradientColors);
            long gradientStart = g3.c_2.e(0.0F, 0.0F);
            // Both points have y of 0 and the end x is positive infinity, so the two points differ
            // only along x.
            long gradientEnd = g3.c_2.e(Float.POSITIVE_INFINITY, 0.0F);
            p_2.a(androidx.compose.foundation.a_2.a(fill, new c0_2(colorStops, null, gradientStart, gradientEnd)), composer, 6);
            q_2 contentPadding = androidx.compose.foundation.layout.a_2.i(fill, Tokens.cardPadding);
            l1.b_2 topArrangement = l1.j_2.a;
            // The content column sits inside Tokens.cardPadding, and its items are spaced by
            // Spacing.itemGap.
            w_2 columnPolicy = u_2.a(l1.j_2.g(Spacing.itemGap), q2.b_2.e0, composer, 6);
            int keyHash1 = Long.hashCode(composer.S);
            v1_2 locals1 = composer.l();
            q_2 materialized1 = q2.a_2.c(composer, contentPadding);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, columnPolicy, setPolicy);
            e2.b_2.A(composer, locals1, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), keyHash1)) {
                a8.d_2.r(keyHash1, composer, keyHash1, setKeyHash);
            }
            e2.b_2.A(composer, materialized1, setModifier);
            c3.f_2 focusFrame;
            // SIDE uses the vector named "Outlined.CenterFocusStrong" held in u0_2.c; every other
            // angle uses "Outlined.CropFree" held in x1.c_2.e.
            if (angle == side) {
                focusFrame = u0_2.c;
                // Built only when the static field is still null; later calls reuse the stored
                // vector instead of replaying the path commands.
                if (focusFrame == null) {
                    c3.e_2 iconBuilder = new c3.e_2("Outlined.CenterFocusStrong", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = i0_2.a;
                    r0_2 brush = new r0_2(x2.t_2.b);
                    c3.g_2 pathBuilder = new c3.g_2(0);
                    pathBuilder.q(17.0F, 12.0F);
                    pathBuilder.i(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                    pathBuilder.s(-5.0F, 2.24F, -5.0F, 5.0F);
                    pathBuilder.s(2.24F, 5.0F, 5.0F, 5.0F);
                    pathBuilder.s(5.0F, -2.24F, 5.0F, -5.0F);
                    pathBuilder.f();
                    pathBuilder.q(12.0F, 15.0F);
                    pathBuilder.i(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
                    pathBuilder.s(1.35F, -3.0F, 3.0F, -3.0F);
                    pathBuilder.s(3.0F, 1.35F, 3.0F, 3.0F);
                    pathBuilder.s(-1.35F, 3.0F, -3.0F, 3.0F);
                    pathBuilder.f();
                    pathBuilder.q(5.0F, 15.0F);
                    pathBuilder.o(3.0F, 15.0F);
                    pathBuilder.v(4.0F);
                    pathBuilder.i(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    pathBuilder.n(4.0F);
                    pathBuilder.v(-2.0F);
                    pathBuilder.o(5.0F, 19.0F);
                    pathBuilder.v(-4.0F);
                    pathBuilder.f();
                    pathBuilder.q(5.0F, 5.0F);
                    pathBuilder.n(4.0F);
                    pathBuilder.o(9.0F, 3.0F);
                    pathBuilder.o(5.0F, 3.0F);
                    pathBuilder.i(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    pathBuilder.v(4.0F);
                    pathBuilder.n(2.0F);
                    pathBuilder.o(5.0F, 5.0F);
                    pathBuilder.f();
                    pathBuilder.q(19.0F, 3.0F);
                    pathBuilder.n(-4.0F);
                    pathBuilder.v(2.0F);
                    pathBuilder.n(4.0F);
                    pathBuilder.v(4.0F);
                    pathBuilder.n(2.0F);
                    pathBuilder.o(21.0F, 5.0F);
                    pathBuilder.i(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    pathBuilder.f();
                    pathBuilder.q(19.0F, 19.0F);
                    pathBuilder.n(-4.0F);
                    pathBuilder.v(2.0F);
                    pathBuilder.n(4.0F);
                    pathBuilder.i(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    pathBuilder.v(-4.0F);
                    pathBuilder.n(-2.0F);
                    pathBuilder.v(4.0F);
                    pathBuilder.f();
                    // The nodes collected in pathBuilder.i are added to the builder with brush
                    // before b() produces the vector that is stored.
                    c3.e_2.a(iconBuilder, pathBuilder.i, brush, null, 1.0F, 2, 1.0F);
                    focusFrame = iconBuilder.b();
                    u0_2.c = focusFrame;
                }
            } else {
                focusFrame = x1.c_2.e;
                if (focusFrame == null) {
                    c3.e_2 iconBuilder = new c3.e_2("Outlined.CropFree", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = i0_2.a;
                    r0_2 brush = new r0_2(x2.t_2.b);
                    c3.g_2 pathBuilder = new c3.g_2(0);
                    pathBuilder.q(3.0F, 5.0F);
                    pathBuilder.v(4.0F);
                    pathBuilder.n(2.0F);
                    pathBuilder.o(5.0F, 5.0F);
                    pathBuilder.n(4.0F);
                    pathBuilder.o(9.0F, 3.0F);
                    pathBuilder.o(5.0F, 3.0F);
                    pathBuilder.i(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    pathBuilder.f();
                    pathBuilder.q(5.0F, 15.0F);
                    pathBuilder.o(3.0F, 15.0F);
                    pathBuilder.v(4.0F);
                    pathBuilder.i(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    pathBuilder.n(4.0F);
                    pathBuilder.v(-2.0F);
                    pathBuilder.o(5.0F, 19.0F);
                    pathBuilder.v(-4.0F);
                    pathBuilder.f();
                    pathBuilder.q(19.0F, 19.0F);
                    pathBuilder.n(-4.0F);
                    pathBuilder.v(2.0F);
                    pathBuilder.n(4.0F);
                    pathBuilder.i(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    pathBuilder.v(-4.0F);
                    pathBuilder.n(-2.0F);
                    pathBuilder.v(4.0F);
                    pathBuilder.f();
                    pathBuilder.q(19.0F, 3.0F);
                    pathBuilder.n(-4.0F);
                    pathBuilder.v(2.0F);
                    pathBuilder.n(4.0F);
                    pathBuilder.v(4.0F);
                    pathBuilder.n(2.0F);
                    pathBuilder.o(21.0F, 5.0F);
                    pathBuilder.i(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    pathBuilder.f();
                    c3.e_2.a(iconBuilder, pathBuilder.i, brush, null, 1.0F, 2, 1.0F);
                    // Builds and stores in one assignment, where the SIDE branch writes u0_2.c on
                    // a separate line; the result is the same.
                    focusFrame = x1.c_2.e = iconBuilder.b();
                }
            }
            // accentColor tints the badge border and icon, then the chip label and trailing icon
            // further down.
            long tint = Tokens.accentColor;
            q2.n_2 base = q2.n_2.a;
            // Badge: the chosen icon inside a 28-size box with a 1.25 border in the tint and a
            // Radii.badge shape, with 6 passed to the padding call.
            i1_2.b(focusFrame, null,
                    androidx.compose.foundation.layout.a_2.i(c0.j_2.n(androidx.compose.foundation.layout.c_2.l(base, 28),
                    (float) 1.25, tint, r1.e_2.b(Radii.badge)), 6), tint, composer, 3120, 0);
            // The title is the angle's label joined to a fixed suffix string by
            // AnalysisUtils.join.
            String title = AnalysisUtils.join(angle.getLabel(), "\u00b7\u6295\u7bee");
            long textPrimary = Tokens.textPrimary;
            c4.t_2 bold = c4.t_2.Y;
            d6_2.b(title, null, textPrimary, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
            // The subtitle comes from the angle and is drawn in textSecondary at size 12, which is
            // smaller than the title.
            d6_2.b(angle.getSubtitle(), null, Tokens.textSecondary, r_2.v(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    3456, 0, 131058);
            l1.c_2.b(composer, x_2.a());
            // The chip starts from base, not from the card modifier: it is 36 high, filled with
            // chipColor in a Radii.pill shape, and given 10 of padding with flag 2.
            q_2 chipModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(base,
                    36), Tokens.chipColor, r1.e_2.b(Radii.pill)), 10, 0.0F, 2);
            q2.h_2 centerVertically = q2.b_2.c0;
            // The chip row spaces its label and icon by 2 and uses q2.b_2.c0 as its vertical
            // alignment.
            w0_2 rowPolicy = v0_2.a(l1.j_2.g(2), centerVertically, composer, 54);
            int keyHash2 = Long.hashCode(composer.S);
            v1_2 locals2 = composer.l();
            q_2 materialized2 = q2.a_2.c(composer, chipModifier);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, rowPolicy, setPolicy);
            e2.b_2.A(composer, locals2, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), keyHash2)) {
                a8.d_2.r(keyHash2, composer, keyHash2, setKeyHash);
            }
            e2.b_2.A(composer, materialized2, setModifier);
            d6_2.b("\u9009\u62e9\u89c6\u9891", null, tint, r_2.v(11), bold, null, 0L, null, 0L, 0, false, 1, 0, null, composer,
                    200070, 3072, 122834);
            // The trailing chip icon comes from x1.a_2.e() at size 12 in the same tint as the
            // label.
            i1_2.b(x1.a_2.e(), null, androidx.compose.foundation.layout.c_2.l(base, 12), tint, composer, 3504, 0);
            // Closes the chip row, the content column and the outer box, in that order; the three
            // opened nodes need exactly these three closes.
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            // The skipped path emits nothing and calls T instead.
            composer.T();
        }
        // When t() returns a scope, its d field gets a CameraAngleContent holding angle, modifier,
        // enabled, onClick and i, so the scope keeps the same inputs.
        a2_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new CameraAngleContent(angle, modifier, enabled, onClick, i);
        }
    }

    /**
     * Shows one indicator chosen by the session's status: a small accent element while analyzing,
     * the score ring when ready, or the status label in red when failed.
     */
    public static final void SessionContent(TrainingSession session, s_2 composer, int i) {
        composer.b0(2134718705);
        // Only session adds a bit (4 or 2). (dirty & 3) != 2 is false only when the low two bits
        // are exactly 2, as with h(session) false and i = 0.
        int dirty = i | (composer.h(session) ? 4 : 2);
        if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
            TrainingStatus status = session.getStatus();
            switch (status) {
                case ANALYZING:
                    {
                        // Each case opens a group with its own key through Z and closes it with
                        // p(false), so the three shapes never share a group.
                        composer.Z(-175696236);
                        long accent = Tokens.accentColor;
                        // ANALYZING draws an 18-size e4_2.a element in the accent color, with no
                        // text.
                        e4_2.a(androidx.compose.foundation.layout.c_2.l(q2.n_2.a, 18), accent, 2, 0L, 0, composer, 438, 24);
                        composer.p(false);
                        break;
                    }
                case READY:
                    {
                        composer.Z(-175495604);
                        // A READY session can still have a null report. That case opens an empty
                        // group with a key one lower than the report case, so nothing is drawn and
                        // the opens and closes still match.
                        TrainingReport report = session.getReport();
                        if (report == null) {
                            composer.Z(-175495605);
                        } else {
                            composer.Z(-175495604);
                            // The overall score goes straight to ScoreGauge, which divides it by
                            // 100.
                            ScoreGauge(report.getOverall(), 0, composer);
                        }
                        // Two closes: one for the inner null or non-null group and one for the
                        // READY group.
                        composer.p(false);
                        composer.p(false);
                        break;
                    }
                case FAILED:
                    {
                        composer.Z(-175420987);
                        // Reads the status again and shows its label in errorColor at size 13, in
                        // the same bold style the card titles use.
                        String label = session.getStatus().getLabel();
                        long errorColor = Tokens.errorColor;
                        c4.t_2 bold = c4.t_2.Y;
                        d6_2.b(label, null, errorColor, r_2.v(13), bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0,
                                131026);
                        composer.p(false);
                        break;
                    }
                default:
                    // Any status other than the three handled ones closes its group first and then
                    // throws l0_2(0).
                    composer.Z(-1529689836);
                    composer.p(false);
                    throw new l0_2(0);
            }
        } else {
            composer.T();
        }
        a2_2 restartScope = composer.t();
        if (restartScope != null) {
            // MultiLambda receives i, the selector 16 and the session; VideoThumbnail uses the
            // same class with 15.
            restartScope.d = new MultiLambda(i, 16, session);
        }
    }

    /**
     * One row in the session list: a ContentFrame whose content is a TrainingSessionScreen
     * carrying the session, its video file and both actions.
     */
    public static final void SessionItem(final TrainingSession session, final File videoFile, final Function0 onOpen, final Function0 onDelete, s_2 composer, final int i) {
        composer.b0(-1974886019);
        // All four arguments add bits here (4/2, 32/16, 256/128, 2048/1024), unlike
        // CameraAngleCard, where the first argument's bits come only from i.
        int dirty = (composer.h(session) ? 4 : 2) | i | (composer.h(videoFile) ? 32 : 16) | (composer.h(onOpen) ? 256 : 128)
                | (composer.h(onDelete) ? 2048 : 1024);
        if (composer.Q(dirty & 1, (dirty & 0x493) != 1170)) {
            // The content object is built under key 1076481022 with onDelete, onOpen, videoFile,
            // session in that order. The restart object below takes them in the reverse order plus
            // i, which in Java is a different constructor.
            ScreensKt.ContentFrame(null, m2.y_2.d(1076481022, new TrainingSessionScreen(onDelete, onOpen, videoFile, session), composer), composer, 48, 1);
        } else {
            composer.T();
        }
        a2_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new TrainingSessionScreen(session, videoFile, onOpen, onDelete, i);
        }
    }

    /**
     * Score ring: a progress value derived from score drives a ProgressRing drawn over the full
     * box, with the number and a unit string stacked in a column on top.
     */
    public static final void ScoreGauge(final int score, final int changed, s_2 composer) {
        composer.b0(397635871);
        // changed is the caller's bit word; score adds 4 or 2 depending on composer.d(score).
        int dirty = (composer.d(score) ? 4 : 2) | changed;
        if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
            // The target is score / 100.0F passed with bounds 0 and 1, so 75 gives 0.75 and 130
            // gives 1.3 before that call. The result is held as a value labelled "score", with 450
            // and 6 passed to f1.e_2.n.
            b3_2 progress = f1.g_2.a(y8.f_2.j(score / 100.0F, 0.0F, 1.0F), f1.e_2.n(450, 6, null), "score", composer, 3120, 20);
            final long trackColor = Tokens.surfaceColor;
            final long progressColor = Tokens.accentColor;
            q2.n_2 base = q2.n_2.a;
            // The box is 44 in size and holds the ring layer and the text column.
            q_2 size = androidx.compose.foundation.layout.c_2.l(base, 44);
            f0_2 boxPolicy = p_2.e(q2.b_2.W, false);
            int keyHash = Long.hashCode(composer.S);
            v1_2 locals = composer.l();
            q_2 materialized = q2.a_2.c(composer, size);
            o3.j_2.l.getClass();
            n_2 constructor = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            o3.h_2 setPolicy = o3.i_2.e;
            e2.b_2.A(composer, boxPolicy, setPolicy);
            o3.h_2 setLocals = o3.i_2.d;
            e2.b_2.A(composer, locals, setLocals);
            o3.h_2 setKeyHash = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), keyHash)) {
                a8.d_2.r(keyHash, composer, keyHash, setKeyHash);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A(composer, materialized, setModifier);
            FillElement fill = androidx.compose.foundation.layout.c_2.c;
            // The ring is rebuilt only when composer.f returns true for progress or the slot still
            // holds the l_2.a marker; otherwise the stored ProgressRing is reused with its
            // captured colors.
            boolean progressChanged = composer.f(progress);
            Object ring = composer.N();
            if (progressChanged || ring == l_2.a) {
                ring = new ProgressRing(trackColor, progressColor, (app.capture.CallbackHolder) progress);
                composer.k0(ring);
            }
            g3.c_2.a(fill, (Function1) ring, composer, 6);
            q2.g_2 centerHorizontally = q2.b_2.f0;
            w_2 columnPolicy = u_2.a(l1.j_2.c, centerHorizontally, composer, 48);
            int keyHash1 = Long.hashCode(composer.S);
            v1_2 locals1 = composer.l();
            q_2 materialized1 = q2.a_2.c(composer, base);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, columnPolicy, setPolicy);
            e2.b_2.A(composer, locals1, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), keyHash1)) {
                a8.d_2.r(keyHash1, composer, keyHash1, setKeyHash);
            }
            e2.b_2.A(composer, materialized1, setModifier);
            // The score is shown as a plain integer in the digits font at size 12, followed by a
            // muted unit string at size 10.
            String scoreText = String.valueOf(score);
            long textPrimary = Tokens.textPrimary;
            m_2 digits = Fonts.digits;
            d6_2.b(scoreText, null, textPrimary, r_2.v(12), null, digits, 0L, null, 0L, 0, false, 0, 0, null, composer, 1576320, 0, 130994);
            d6_2.b("\u5206", null, Tokens.textMuted, r_2.v(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0,
                    131058);
            // Closes the text column, then the box.
            composer.p(true);
            composer.p(true);
        } else {
            composer.T();
        }
        a2_2 restartScope = composer.t();
        if (restartScope != null) {
            // MatPairOperation receives score and changed, so the scope keeps both values.
            restartScope.d = new MatPairOperation(score, changed);
        }
    }

    /**
     * Whole training screen. Remembered holders drive which cards are enabled, which dialogs
     * appear and what happens after a video is picked, and onOpenResult is called with a session
     * from its row.
     */
    public static final void TrainingScreen(final TrainingRepository repo, final q_2 modifier, final Function1 onOpenResult, s_2 composer, final int i) {
        pa.j_2.e("repo", repo);
        pa.j_2.e("onOpen", onOpenResult);
        composer.b0(482634088);
        // onOpenResult adds no bit; only repo (4/2) and modifier (32/16) do. 0x93 is 147, compared
        // with 146. With i = 0 and both calls false, dirty is 18, and 18 & 147 = 18 is not 146, so
        // the body runs.
        int dirty = i | (composer.h(repo) ? 4 : 2) | (composer.f(modifier) ? 32 : 16);
        if (composer.Q(dirty & 1, (dirty & 0x93) != 146)) {
            // sessions reads repo.getSessions() through e2.b_2.m, and its value is cast to List
            // each time it is used below.
            b3_2 sessions = e2.b_2.m(repo.getSessions(), composer);
            // Six stored objects follow: the coroutine scope, then holders for the chosen angle
            // (null), the import flag (false), the import error (null), guide visibility (false)
            // and the pending delete (null). The l_2.a marker means nothing is stored yet. They
            // are looked up in a fixed sequence, so reordering them changes which stored object
            // each later lookup gets back.
            Object remembered = composer.N();
            b1_2 empty = l_2.a;
            if (remembered == empty) {
                remembered = e2.b_2.n(composer);
                composer.k0(remembered);
            }
            ya.t_2 scope = (ya.t_2) remembered;
            Object remembered1 = composer.N();
            if (remembered1 == empty) {
                remembered1 = e2.b_2.u(null);
                composer.k0(remembered1);
            }
            g1_2 selectedAngle = (g1_2) remembered1;
            Object remembered2 = composer.N();
            if (remembered2 == empty) {
                remembered2 = e2.b_2.u(Boolean.FALSE);
                composer.k0(remembered2);
            }
            g1_2 importingState = (g1_2) remembered2;
            Object remembered3 = composer.N();
            if (remembered3 == empty) {
                remembered3 = e2.b_2.u(null);
                composer.k0(remembered3);
            }
            g1_2 importError = (g1_2) remembered3;
            Object remembered4 = composer.N();
            if (remembered4 == empty) {
                remembered4 = e2.b_2.u(Boolean.FALSE);
                composer.k0(remembered4);
            }
            g1_2 showAngleGuide = (g1_2) remembered4;
            Object remembered5 = composer.N();
            if (remembered5 == empty) {
                remembered5 = e2.b_2.u(null);
                composer.k0(remembered5);
            }
            g1_2 pendingDelete = (g1_2) remembered5;
            // A new f.e_2(0) is created on every pass rather than stored.
            f.e_2 pickContract = new f.e_2(0);
            // The non-short-circuit | makes both h calls run on every pass; the handler is rebuilt
            // when either returns true.
            boolean handlerChanged = composer.h(scope) | composer.h(repo);
            Object resultHandler = composer.N();
            if (handlerChanged || resultHandler == empty) {
                // The handler receives the same holders that the cards and the error dialog below
                // read, plus scope and repo.
                resultHandler = new CaptureCallbackHandler(scope, selectedAngle, importingState, repo, importError);
                composer.k0(resultHandler);
            }
            // The launcher built from the contract and handler is what all three
            // CameraAngleSelector actions capture.
            c.i_2 videoLauncher = g3.c_2.T(pickContract, (Function1) resultHandler, composer, 0);
            // The caller's modifier comes first, followed by horizontal screenPadding, then
            // Tokens.topPadding on top and Spacing.bottomInset at the bottom.
            q_2 screenModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(x.c_2.g0(modifier.e(androidx.compose.foundation.layout.c_2.c),
                    x.c_2.T(composer)), Tokens.screenPadding, 0.0F, 2), 0.0F, Tokens.topPadding, 0.0F, Spacing.bottomInset, 5);
            l1.b_2 topArrangement = l1.j_2.a;
            l1.g_2 sectionArrangement = l1.j_2.g(Tokens.sectionSpacing);
            q2.g_2 alignStart = q2.b_2.e0;
            // The outer column spaces its sections by Tokens.sectionSpacing and aligns them with
            // q2.b_2.e0.
            w_2 columnPolicy = u_2.a(sectionArrangement, alignStart, composer, 6);
            int keyHash = Long.hashCode(composer.S);
            v1_2 locals = composer.l();
            q_2 materialized = q2.a_2.c(composer, screenModifier);
            o3.j_2.l.getClass();
            n_2 constructor = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            o3.h_2 setPolicy = o3.i_2.e;
            e2.b_2.A(composer, columnPolicy, setPolicy);
            o3.h_2 setLocals = o3.i_2.d;
            e2.b_2.A(composer, locals, setLocals);
            o3.h_2 setKeyHash = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), keyHash)) {
                a8.d_2.r(keyHash, composer, keyHash, setKeyHash);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A(composer, materialized, setModifier);
            q2.h_2 centerVertically = q2.b_2.b0;
            w0_2 headerRowPolicy = v0_2.a(l1.j_2.a, centerVertically, composer, 48);
            int keyHash1 = Long.hashCode(composer.S);
            v1_2 locals1 = composer.l();
            q2.n_2 base = q2.n_2.a;
            q_2 materialized1 = q2.a_2.c(composer, base);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, headerRowPolicy, setPolicy);
            e2.b_2.A(composer, locals1, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), keyHash1)) {
                a8.d_2.r(keyHash1, composer, keyHash1, setKeyHash);
            }
            e2.b_2.A(composer, materialized1, setModifier);
            x0_2 rowScope = x0_2.a;
            // The title column takes x0_2.a(rowScope, base), the same call used for the two card
            // modifiers below.
            q_2 titleWeight = x0_2.a(rowScope, base);
            w_2 titlePolicy = u_2.a(l1.j_2.g(Spacing.titleGap), alignStart, composer, 6);
            int keyHash2 = Long.hashCode(composer.S);
            v1_2 locals2 = composer.l();
            q_2 materialized2 = q2.a_2.c(composer, titleWeight);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, titlePolicy, setPolicy);
            e2.b_2.A(composer, locals2, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), keyHash2)) {
                a8.d_2.r(keyHash2, composer, keyHash2, setKeyHash);
            }
            e2.b_2.A(composer, materialized2, setModifier);
            x.c_2.l(6, 2, composer, "\u8bad\u7ec3", null);
            long textSecondary = Tokens.textSecondary;
            d6_2.b("\u7528 AI \u8bb0\u5f55\u4f60\u7684\u6bcf\u4e00\u6b21\u8fdb\u6b65", null, textSecondary, r_2.v(15), null, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
            composer.p(true);
            // The header count is the list size passed to AnalysisUtils.countLabel with a suffix;
            // an empty list passes 0.
            String countText = AnalysisUtils.countLabel(((List) sessions.getValue()).size(), " \u6b21");
            m_2 digits = Fonts.digits;
            long countSize = r_2.v(15);
            float chipPadding = 6;
            // chipPadding of 6 is used twice in this modifier chain, once in the outer call and
            // once with the 10 of horizontal padding.
            d6_2.b(countText,
                    androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.m(base,
                    0.0F, chipPadding, 0.0F, 0.0F, 13), Tokens.chipColor, r1.e_2.b(Radii.pill)), 10, chipPadding), textSecondary, countSize, null, digits, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 1576320, 0, 130992);
            // Closes the header row; the title column was closed before the count chip.
            composer.p(true);
            d6_2.b("\u4f18\u5148\u4fa7\u89c6\u3002\u5355\u4eba\u5168\u8eab\u5165\u955c\uff0c\u4eba\u7269\u7ea6\u5360\u753b\u9762\u4e00\u534a\u3002\u5355\u6b21\u5b8c\u6574\u51fa\u624b\uff0c\u5efa\u8bae 5\u201312 \u79d2\u3002",
                    null, textSecondary, r_2.v(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
            float groupGap = Spacing.groupGap;
            w0_2 cardsRowPolicy = v0_2.a(l1.j_2.g(groupGap), centerVertically, composer, 54);
            int keyHash3 = Long.hashCode(composer.S);
            v1_2 locals3 = composer.l();
            q_2 materialized3 = q2.a_2.c(composer, base);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, cardsRowPolicy, setPolicy);
            e2.b_2.A(composer, locals3, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), keyHash3)) {
                a8.d_2.r(keyHash3, composer, keyHash3, setKeyHash);
            }
            e2.b_2.A(composer, materialized3, setModifier);
            final TrainingCameraAngle trainingCameraAngle = TrainingCameraAngle.SIDE;
            q_2 sideWeight = x0_2.a(rowScope, base);
            // Both cards read importingState, so while it holds true both get enabled = false
            // together.
            boolean sideEnabled = !(Boolean) importingState.getValue();
            boolean launcherChanged = composer.h(videoLauncher);
            Object pickSide = composer.N();
            // Rebuilt when videoLauncher changes. The last argument differs per caller: 0 for the
            // side card, 1 for the front card, 2 for the empty-list button, and all three share
            // selectedAngle.
            if (launcherChanged || pickSide == empty) {
                pickSide = new CameraAngleSelector(videoLauncher, (app.capture.ValueState) selectedAngle, 0);
                composer.k0(pickSide);
            }
            CameraAngleCard(trainingCameraAngle, sideWeight, sideEnabled, (Function0) pickSide, composer, 6);
            final TrainingCameraAngle trainingCameraAngle2 = TrainingCameraAngle.FRONT;
            q_2 frontWeight = x0_2.a(rowScope, base);
            boolean frontEnabled = !(Boolean) importingState.getValue();
            boolean launcherChanged2 = composer.h(videoLauncher);
            Object pickFront = composer.N();
            if (launcherChanged2 || pickFront == empty) {
                pickFront = new CameraAngleSelector(videoLauncher, (app.capture.ValueState) selectedAngle, 1);
                composer.k0(pickFront);
            }
            CameraAngleCard(trainingCameraAngle2, frontWeight, frontEnabled, (Function0) pickFront, composer, 6);
            // Closes the card row.
            composer.p(true);
            Object openGuide = composer.N();
            if (openGuide == empty) {
                // Stored once with no dependency check, because it only captures the remembered
                // showAngleGuide holder; variants 10 and 11 appear on the guide dialog.
                openGuide = new StateLambda(showAngleGuide, 9);
                composer.k0(openGuide);
            }
            // Tapping this frame runs openGuide, and its content is sessionStatusLambda.
            ScreensKt.ContentFrame(androidx.compose.foundation.a_2.f(base, false, null, (Function0) openGuide, 7), sessionStatusLambda, composer, 48, 0);
            w_2 listPolicy = u_2.a(l1.j_2.g(groupGap), alignStart, composer, 6);
            int keyHash4 = Long.hashCode(composer.S);
            v1_2 locals4 = composer.l();
            q_2 materialized4 = q2.a_2.c(composer, base);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, listPolicy, setPolicy);
            e2.b_2.A(composer, locals4, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), keyHash4)) {
                a8.d_2.r(keyHash4, composer, keyHash4, setKeyHash);
            }
            e2.b_2.A(composer, materialized4, setModifier);
            q_2 fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
            q2.h_2 titleAlignment = q2.b_2.d0;
            w0_2 titleRowPolicy = v0_2.a(l1.j_2.g(Spacing.itemGap), titleAlignment, composer, 54);
            int keyHash5 = Long.hashCode(composer.S);
            v1_2 locals5 = composer.l();
            q_2 materialized5 = q2.a_2.c(composer, fullWidth);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, titleRowPolicy, setPolicy);
            e2.b_2.A(composer, locals5, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), keyHash5)) {
                a8.d_2.r(keyHash5, composer, keyHash5, setKeyHash);
            }
            e2.b_2.A(composer, materialized5, setModifier);
            d6_2.b("\u8bad\u7ec3\u8bb0\u5f55", null, Tokens.textPrimary, r_2.v(18), c4.t_2.Y, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 200070, 0, 131026);
            l1.c_2.b(composer, x0_2.a(rowScope, base));
            // The count line appears only for a non-empty list. The empty branch still opens and
            // closes its own keyed group, so the two shapes stay apart.
            if (!((List) sessions.getValue()).isEmpty()) {
                composer.Z(241268718);
                d6_2.b(q.u_2.c("\u5171 ", ((List) sessions.getValue()).size(), " \u6b21\u8bad\u7ec3"), null, textSecondary, r_2.v(13),
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                composer.p(false);
            } else {
                composer.Z(241480138);
                composer.p(false);
            }
            composer.p(true);
            // An empty list shows one 240-high placeholder whose button uses CameraAngleSelector
            // variant 2; otherwise one SessionItem is emitted per session.
            if (((List) sessions.getValue()).isEmpty()) {
                composer.Z(2090918953);
                boolean launcherChanged3 = composer.h(videoLauncher);
                Object pickFromEmpty = composer.N();
                if (launcherChanged3 || pickFromEmpty == empty) {
                    pickFromEmpty = new CameraAngleSelector(videoLauncher, (app.capture.ValueState) selectedAngle, 2);
                    composer.k0(pickFromEmpty);
                }
                x.c_2.b("\u8fd8\u6ca1\u6709\u59ff\u52bf\u5206\u6790",
                        "\u4e0a\u4f20\u4e00\u6bb5\u5b9a\u70b9\u6295\u7bee\n\u4fa7\u89c6\u770b\u53d1\u529b\u94fe\uff0c\u6b63\u89c6\u770b\u6536\u8098\u5bf9\u9f50",
                        "\u4fa7\u89c6\u5206\u6790", (Function0) pickFromEmpty, androidx.compose.foundation.layout.c_2.f(base, 240),
                        composer, 25014, 0);
                composer.p(false);
            } else {
                composer.Z(2091248266);
                // Each iteration reads two stored actions in sequence and calls repo.videoFile for
                // that session on every pass.
                for (TrainingSession trainingSession : (List<TrainingSession>) sessions.getValue()) {
                    File fileVideoFile = repo.videoFile(trainingSession);
                    boolean sessionChanged = composer.h(trainingSession);
                    Object openAction = composer.N();
                    if (sessionChanged || openAction == empty) {
                        // The open action captures onOpenResult and this session with variant 9
                        // and is rebuilt when h(trainingSession) returns true.
                        openAction = new c2_2(onOpenResult, 9, trainingSession);
                        composer.k0(openAction);
                    }
                    Function0 onOpen = (Function0) openAction;
                    boolean sessionChanged2 = composer.h(trainingSession);
                    Object deleteAction = composer.N();
                    if (sessionChanged2 || deleteAction == empty) {
                        // The delete action captures this session and pendingDelete with variant
                        // 10; pendingDelete is the holder whose non-null value shows the delete
                        // dialog below.
                        deleteAction = new c2_2(trainingSession, 10, pendingDelete);
                        composer.k0(deleteAction);
                    }
                    SessionItem(trainingSession, fileVideoFile, onOpen, (Function0) deleteAction, composer, 0);
                }
                composer.p(false);
            }
            // These two closes end the list column and the outer screen column, so the dialogs
            // that follow are emitted after the column, not inside it.
            composer.p(true);
            composer.p(true);
            // The guide dialog shows while showAngleGuide holds true; its dismiss and confirm
            // actions are StateLambda variants 10 and 11 on that holder.
            if ((Boolean) showAngleGuide.getValue()) {
                composer.Z(-1393022663);
                ButtonRole dismissMode = ButtonRole.Dismiss;
                Object dismissGuide = composer.N();
                if (dismissGuide == empty) {
                    dismissGuide = new StateLambda(showAngleGuide, 10);
                    composer.k0(dismissGuide);
                }
                Function0 onDismissGuide = (Function0) dismissGuide;
                Object confirmGuide = composer.N();
                if (confirmGuide == empty) {
                    confirmGuide = new StateLambda(showAngleGuide, 11);
                    composer.k0(confirmGuide);
                }
                ScreensKt.ConfirmDialog(onDismissGuide, "\u62cd\u6444\u8981\u70b9",
                        "\u4f18\u5148\u4fa7\u89c6\u62cd\u6444\u3002\u5355\u4eba\u5168\u8eab\u5165\u955c\uff0c\u4eba\u7269\u7ea6\u5360\u753b\u9762\u9ad8\u5ea6\u4e00\u534a\u3002\u5149\u7ebf\u5145\u8db3\uff0c\u80cc\u666f\u7b80\u6d01\uff0c\u907f\u514d\u591a\u4eba\u91cd\u53e0\u3002\n\n\u5355\u6b21\u5b8c\u6574\u51fa\u624b\uff08\u52ff\u542b\u70ed\u8eab\uff09\u3002\u5efa\u8bae 5\u201312 \u79d2\uff0c\u53ef\u5206\u6790 3\u201315 \u79d2\u3002\u5355\u6587\u4ef6\u4e0d\u8d85\u8fc7 80 MB\u3002\n\n\u4fa7\u89c6\uff1a\u76f8\u673a\u4e0e\u7403\u5458\u5448\u7ea6 90\u00b0 \u4fa7\u9762\uff0c\u4fa7\u91cd\u53d1\u529b\u94fe\u3001\u5b9a\u578b/\u51fa\u624b\u89d2\u5ea6\u4e0e\u968f\u624b\u3002\n\u6b63\u89c6\uff1a\u76f8\u673a\u6b63\u5bf9\u7403\u5458\uff0c\u7bee\u7b50\u5728\u8eab\u540e\u8fdc\u5904\u5373\u53ef\uff0c\u4fa7\u91cd\u6536\u8098\u3001\u80a9\u8098\u8155\u5bf9\u9f50\u4e0e\u51fa\u624b\u4f4d\u7f6e\u3002",
                        "\u597d", (Function0) confirmGuide, dismissMode, null, null, composer, 1797558, 128);
                composer.p(false);
            } else {
                composer.Z(-1392708230);
                composer.p(false);
            }
            // importError is both the visibility flag and the message: any non-null string shows
            // the dialog with that text as its body, and variants 12 and 13 act on the holder.
            String errorMessage = (String) importError.getValue();
            if (errorMessage == null) {
                composer.Z(-1392679990);
                composer.p(false);
            } else {
                composer.Z(-1392679989);
                ButtonRole dismissMode = ButtonRole.Dismiss;
                Object dismissError = composer.N();
                if (dismissError == empty) {
                    dismissError = new StateLambda(importError, 12);
                    composer.k0(dismissError);
                }
                Function0 onDismissError = (Function0) dismissError;
                Object confirmError = composer.N();
                if (confirmError == empty) {
                    confirmError = new StateLambda(importError, 13);
                    composer.k0(confirmError);
                }
                ScreensKt.ConfirmDialog(onDismissError, "\u65e0\u6cd5\u5bfc\u5165\u89c6\u9891", errorMessage, "\u597d", (Function0) confirmError, dismissMode, null,
                        null, composer, 1797174, 128);
                composer.p(false);
            }
            // The three dialogs are checked independently, so more than one can be emitted in the
            // same pass.
            TrainingSession value = (TrainingSession) pendingDelete.getValue();
            if (value == null) {
                composer.Z(-1392331581);
                composer.p(false);
            } else {
                composer.Z(-1392331580);
                Object dismissDelete = composer.N();
                if (dismissDelete == empty) {
                    dismissDelete = new StateLambda(pendingDelete, 14);
                    composer.k0(dismissDelete);
                }
                Function0 onDismissDelete = (Function0) dismissDelete;
                // The non-short-circuit | again runs both checks, so switching to a different
                // pending session builds a fresh SessionAction.
                boolean deleteChanged = composer.h(repo) | composer.h(value);
                Object confirmDelete = composer.N();
                if (deleteChanged || confirmDelete == empty) {
                    // SessionAction receives repo, the pending session and the pendingDelete
                    // holder, with variant 11.
                    confirmDelete = new app.capture.SessionAction(repo, value, pendingDelete, 11);
                    composer.k0(confirmDelete);
                }
                Function0 onConfirmDelete = (Function0) confirmDelete;
                Object cancelDelete = composer.N();
                if (cancelDelete == empty) {
                    cancelDelete = new StateLambda(pendingDelete, 15);
                    composer.k0(cancelDelete);
                }
                // Unlike the other two dialogs, this one passes null where ButtonRole goes and
                // puts cancelDelete in a later slot.
                ScreensKt.ConfirmDialog(onDismissDelete, "\u5220\u9664\u8fd9\u6b21\u5206\u6790\uff1f",
                        "\u5220\u9664\u540e\u65e0\u6cd5\u6062\u590d\uff0c\u672c\u5730\u89c6\u9891\u548c\u62a5\u544a\u90fd\u4f1a\u4e00\u5e76\u6e05\u9664\u3002",
                        "\u5220\u9664", onConfirmDelete, null, null, (Function0) cancelDelete, composer, 12586422, 96);
                composer.p(false);
            }
        } else {
            composer.T();
        }
        a2_2 restartScope = composer.t();
        if (restartScope != null) {
            // ScreenContentLambda receives repo, modifier, onOpenResult and i with selector 6.
            restartScope.d = new ScreenContentLambda(repo, modifier, onOpenResult, i, 6);
        }
    }

    /**
     * Thumbnail for a session video: a fixed frame that shows the loaded bitmap once one is
     * available and a videocam icon before that.
     */
    public static final void VideoThumbnail(final File file, s_2 composer, final int i) {
        composer.b0(-717441206);
        int dirty = (composer.h(file) ? 4 : 2) | i;
        if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
            String path = file.getPath();
            boolean fileChanged = composer.h(file);
            Object loader = composer.N();
            // Rebuilt for a new file; BitmapLoader gets variant 2.
            if (fileChanged || loader == l_2.a) {
                loader = new BitmapLoader(file, 2);
                composer.k0(loader);
            }
            // The state starts as null and is given the file path alongside the loader, so the
            // placeholder branch runs until a bitmap arrives.
            b3_2 bitmapState = e2.b_2.v(null, path, (Function2) loader, composer, 6);
            // The frame is a fixed 96 by 72, shaped with Radii.thumbnail and filled with
            // surfaceColor.
            q_2 frame = androidx.compose.foundation.a_2.b(g3.c_2.p(androidx.compose.foundation.layout.c_2.m(q2.n_2.a, 96,
                    72), r1.e_2.b(Radii.thumbnail)), Tokens.surfaceColor, x2.p_2.a_3);
            f0_2 boxPolicy = p_2.e(q2.b_2.W, false);
            int keyHash = Long.hashCode(composer.S);
            v1_2 locals = composer.l();
            q_2 materialized = q2.a_2.c(composer, frame);
            o3.j_2.l.getClass();
            n_2 constructor = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, boxPolicy, o3.i_2.e);
            e2.b_2.A(composer, locals, o3.i_2.d);
            o3.h_2 setKeyHash = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), keyHash)) {
                a8.d_2.r(keyHash, composer, keyHash, setKeyHash);
            }
            e2.b_2.A(composer, materialized, o3.i_2.c);
            // getValue is read twice, once for the check and once to draw. The image and
            // placeholder branches use separate keys, so each keeps its own group.
            if ((Bitmap) bitmapState.getValue() != null) {
                composer.Z(503791940);
                Bitmap bitmap = (Bitmap) bitmapState.getValue();
                pa.j_2.b(bitmap);
                ra.a_2.e(new x2.f_2(bitmap), null, androidx.compose.foundation.layout.c_2.c, composer, 25008);
                composer.p(false);
            } else {
                composer.Z(504030206);
                c3.f_2 videocam = x1.b_2.f;
                // The "Outlined.Videocam" vector is built once and kept in x1.b_2.f for later
                // calls.
                if (videocam == null) {
                    c3.e_2 iconBuilder = new c3.e_2("Outlined.Videocam", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = i0_2.a;
                    r0_2 brush = new r0_2(x2.t_2.b);
                    c3.g_2 pathBuilder = new c3.g_2(0);
                    pathBuilder.q(15.0F, 8.0F);
                    pathBuilder.v(8.0F);
                    pathBuilder.m(5.0F);
                    pathBuilder.u(8.0F);
                    pathBuilder.n(10.0F);
                    // This segment is added as a c3.w_2 node directly to the builder's node list
                    // rather than through a builder method, before the remaining commands are
                    // appended.
                    c3.w_2 relativeLine = new c3.w_2(1.0F, -2.0F);
                    ArrayList nodes = pathBuilder.i;
                    nodes.add(relativeLine);
                    pathBuilder.m(4.0F);
                    pathBuilder.i(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    pathBuilder.v(10.0F);
                    pathBuilder.i(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    pathBuilder.n(12.0F);
                    pathBuilder.i(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    pathBuilder.v(-3.5F);
                    pathBuilder.p(4.0F, 4.0F);
                    pathBuilder.v(-11.0F);
                    pathBuilder.p(-4.0F, 4.0F);
                    pathBuilder.u(7.0F);
                    pathBuilder.i(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                    pathBuilder.f();
                    c3.e_2.a(iconBuilder, nodes, brush, null, 1.0F, 2, 1.0F);
                    videocam = iconBuilder.b();
                    x1.b_2.f = videocam;
                }
                // The placeholder icon is tinted textMuted and passes null where the other icons
                // pass a size modifier.
                i1_2.b(videocam, null, null, Tokens.textMuted, composer, 3120, 4);
                composer.p(false);
            }
            // Closes the thumbnail box.
            composer.p(true);
        } else {
            composer.T();
        }
        a2_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new MultiLambda(i, 15, file);
        }
    }

    /**
     * Covers the same three statuses as SessionContent, and any other value throws l0_2(0), so a
     * new TrainingStatus constant needs a case in both switches.
     */
    public static final long statusColor(TrainingSession session) {
        TrainingStatus status = session.getStatus();
        switch (status) {
            case ANALYZING:
                return Tokens.pendingColor;
            case READY:
                return Tokens.accentColor;
            case FAILED:
                return Tokens.errorColor;
            default:
                throw new l0_2(0);
        }
    }
}
