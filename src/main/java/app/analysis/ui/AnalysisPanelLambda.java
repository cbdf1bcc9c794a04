/*
 * Supplies the content of two composable slots that take three arguments, chosen by kind. Kind 0
 * receives padding, composer and changed bits and builds the analysis progress panel for a
 * CaptureSession. The panel shows a cached icon, the stage label from analysisStageLabel and a
 * fixed message. It adds a progress indicator, a capped percentage, an optional ETA line and a
 * failure line when the status is FAILED, then a control wired to onAction and trailing space. Any
 * other kind receives a button scope and renders the title in a color picked from its ButtonTone.
 * The two stored objects are cast per branch, so constructor order must match.
 */
package app.analysis.ui;

import app.ui.content.d6_2;
import app.ui.content.e4_2;
import app.ui.content.i1_2;
import app.ui.content.k6_2;
import app.ui.content.l6_2;
import app.ui.content.p0_2;
import app.ui.content.u1_2;

import app.media2.l0_2;

import ba.n_2;

import c3.i0_2;

import c4.m_2;

import controls.ButtonTone;
import app.ui4.ColorPalette;

import app.capture.c3_2;
import app.capture.s_2;
import app.capture.v1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import l1.q0_2;
import l1.u_2;
import l1.w_2;
import l1.x0_2;

import net.zaltalio.hoopclip.analysis.AnalysisProgressKt;
import net.zaltalio.hoopclip.analysis.AnalysisText;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionStatus;

import q2.q_2;

import theme.AppFonts;
import theme.TonePalette;

import x2.r0_2;
import x2.t_2;

import x3.g0_2;

public final class AnalysisPanelLambda implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Stores kind between the two payloads; kind 0 expects a CaptureSession and a Function0, any
     * other kind a String title and a ButtonTone.
     */
    public AnalysisPanelLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int currentKind = kind;
        n_2 unit = n_2.a;
        Object secondValue = second;
        Object firstValue = first;
        boolean falseValue = false;
        switch (currentKind) {
            case 0:
                {
                    CaptureSession session = (CaptureSession) firstValue;
                    Function0 onAction = (Function0) secondValue;
                    q0_2 padding = (q0_2) arg1;
                    s_2 composer = (s_2) arg2;
                    int changed = (Integer) arg3;
                    pa.j_2.e("padding", padding);
                    // When both bits under mask 6 of changed are clear, the result of
                    // composer.f(padding) fills them in: 4 when f returns true, 2 otherwise.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(padding) ? 4 : 2;
                    }
                    // The panel body runs only when Q returns true; its second argument is true
                    // unless the bits under mask 0x13 equal exactly 18, so changed 0x12 gives
                    // false while 0x14 gives true. On false, T is called and nothing is emitted.
                    if (composer.Q(changed & 1, (changed & 0x13) != 18)) {
                        q_2 columnModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c,
                                padding), 32, 0.0F, 2);
                        w_2 measurePolicy = u_2.a(l1.j_2.e, q2.b_2.f0, composer, 54);
                        int hashCode = Long.hashCode(composer.S);
                        v1_2 localMap = composer.l();
                        q_2 materializedModifier = q2.a_2.c(composer, columnModifier);
                        o3.j_2.l.getClass();
                        o3.n_2 nodeFactory = o3.i_2.b;
                        composer.d0();
                        // When composer.R is true, k is called with nodeFactory, otherwise n0; the
                        // measure policy, local map and modifier are then set through the same A
                        // calls on either path.
                        if (composer.R) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        e2.b_2.A(composer, measurePolicy, o3.i_2.e);
                        e2.b_2.A(composer, localMap, o3.i_2.d);
                        o3.h_2 hashSetter = o3.i_2.f;
                        // The hash is written through a8.d_2.r only when R is true or the value
                        // from N differs from hashCode, so an unchanged hash is not rewritten.
                        if (composer.R || !pa.j_2.a(composer.N(), hashCode)) {
                            a8.d_2.r(hashCode, composer, hashCode, hashSetter);
                        }
                        e2.b_2.A(composer, materializedModifier, o3.i_2.c);
                        // The outlined AutoAwesome icon is built once and cached.
                        c3.f_2 icon = wa.g_2.b;
                        // Only a call that finds wa.g_2.b still null builds the icon: three paths,
                        // each with its own fill in the shared pathColor, are added on a 24 by 24
                        // viewport. The built result is stored back in wa.g_2.b so that later
                        // calls skip this block.
                        if (icon == null) {
                            c3.e_2 iconBuilder = new c3.e_2("Outlined.AutoAwesome", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = i0_2.a;
                            long pathColor;
                            r0_2 firstFill = new r0_2(pathColor = t_2.b);
                            c3.g_2 firstPath = new c3.g_2(0);
                            firstPath.q(19.0F, 9.0F);
                            firstPath.p(1.25F, -2.75F);
                            firstPath.p(2.75F, -1.25F);
                            firstPath.p(-2.75F, -1.25F);
                            firstPath.p(-1.25F, -2.75F);
                            firstPath.p(-1.25F, 2.75F);
                            firstPath.p(-2.75F, 1.25F);
                            firstPath.p(2.75F, 1.25F);
                            firstPath.f();
                            c3.e_2.a(iconBuilder, firstPath.i, firstFill, null, 1.0F, 2, 1.0F);
                            r0_2 secondFill = new r0_2(pathColor);
                            c3.g_2 secondPath = new c3.g_2(0);
                            secondPath.q(19.0F, 15.0F);
                            secondPath.p(-1.25F, 2.75F);
                            secondPath.p(-2.75F, 1.25F);
                            secondPath.p(2.75F, 1.25F);
                            secondPath.p(1.25F, 2.75F);
                            secondPath.p(1.25F, -2.75F);
                            secondPath.p(2.75F, -1.25F);
                            secondPath.p(-2.75F, -1.25F);
                            secondPath.f();
                            c3.e_2.a(iconBuilder, secondPath.i, secondFill, null, 1.0F, 2, 1.0F);
                            r0_2 thirdFill = new r0_2(pathColor);
                            c3.g_2 thirdPath = new c3.g_2(0);
                            thirdPath.q(11.5F, 9.5F);
                            thirdPath.o(9.0F, 4.0F);
                            thirdPath.o(6.5F, 9.5F);
                            thirdPath.o(1.0F, 12.0F);
                            thirdPath.p(5.5F, 2.5F);
                            thirdPath.o(9.0F, 20.0F);
                            thirdPath.p(2.5F, -5.5F);
                            thirdPath.o(17.0F, 12.0F);
                            thirdPath.o(11.5F, 9.5F);
                            thirdPath.f();
                            // The third path gets a second outline inside the first, starting at
                            // (9.99, 12.99), before the path is added to the builder.
                            thirdPath.q(9.99F, 12.99F);
                            thirdPath.o(9.0F, 15.17F);
                            thirdPath.p(-0.99F, -2.18F);
                            thirdPath.o(5.83F, 12.0F);
                            thirdPath.p(2.18F, -0.99F);
                            thirdPath.o(9.0F, 8.83F);
                            thirdPath.p(0.99F, 2.18F);
                            thirdPath.o(12.17F, 12.0F);
                            thirdPath.o(9.99F, 12.99F);
                            thirdPath.f();
                            c3.e_2.a(iconBuilder, thirdPath.i, thirdFill, null, 1.0F, 2, 1.0F);
                            icon = iconBuilder.b();
                            wa.g_2.b = icon;
                        }
                        c3_2 colorSchemeLocal = b2.r0_2.a;
                        // The icon tint and the later secondary and error colors all come from the
                        // same color scheme local, read as fields a, s and w.
                        long iconTint = ((p0_2) composer.j(colorSchemeLocal)).a;
                        q2.n_2 modifierCompanion = q2.n_2.a;
                        i1_2.b(icon, null, androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0F, 0.0F, 0.0F, 20, 7), iconTint, composer,
                                432, 0);
                        String stageLabel = AnalysisProgressKt.analysisStageLabel(session.getAnalysisProgress());
                        c3_2 typographyLocal = l6_2.a;
                        d6_2.b(stageLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((k6_2) composer.j(typographyLocal)).d, composer, 0, 0,
                                65534);
                        g0_2 bodyStyle = ((k6_2) composer.j(typographyLocal)).k;
                        long secondaryColor = ((p0_2) composer.j(colorSchemeLocal)).s;
                        float smallGap = 12;
                        float largeGap = 28;
                        // A fixed message follows the stage label in the body style and secondary
                        // color read just above, spaced by smallGap (12) and largeGap (28).
                        d6_2.b("\u6b63\u5728\u4ece\u5f55\u50cf\u91cc\u627e\u51fa\u8fdb\u7403\u3002\u8fd4\u56de\u6216\u70b9\u6536\u8d77\u540e\uff0c\u5206\u6790\u4f1a\u7ee7\u7eed\uff0c\u8fdb\u5ea6\u5728\u5e95\u680f\u3002",
                                androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0F, smallGap, 0.0F, largeGap, 5), secondaryColor, 0L, null, null,
                                0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 54, 0, 65528);
                        // The SessionProgressLambda kept in the composer is reused; a new one is
                        // built and stored with k0 only when h reports the session changed or N
                        // returns the e2.l_2.a marker.
                        boolean sessionChanged = composer.h(session);
                        Object progressLambda = composer.N();
                        if (sessionChanged || progressLambda == e2.l_2.a) {
                            progressLambda = new SessionProgressLambda(session, 1);
                            composer.k0(progressLambda);
                        }
                        e4_2.b((Function0) progressLambda, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F), 0L, 0L, 0, 0.0F,
                                null, composer, 48);
                        // Example: progress 0.456 gives 45.6, which the int cast truncates to 45;
                        // progress 1.0 is first capped to 0.99 and yields 99, so the label never
                        // shows 100.
                        double analysisProgress = session.getAnalysisProgress();
                        // The percentage is capped at 99 while analysis is still running.
                        String percentLabel = AnalysisText.withSuffix((int) ((analysisProgress > 0.99 ? 0.99
                                : analysisProgress) * 100), "%");
                        g0_2 percentStyle = ((k6_2) composer.j(typographyLocal)).e;
                        m_2 fontFamily = AppFonts.family;
                        c4.t_2 fontWeight = c4.t_2.W;
                        d6_2.b(percentLabel, androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0F, smallGap, 0.0F, 0.0F, 13), 0L, 0L, fontWeight,
                                fontFamily, 0L, null, 0L, 0, false, 0, 0, percentStyle, composer, 196656, 0, 65436);
                        String analysisEtaLabel = session.getAnalysisEtaLabel();
                        // Both branches open a group with Z under their own key and close it with
                        // p(false), so the calls stay paired whether or not an ETA label exists; a
                        // null label shows nothing.
                        if (analysisEtaLabel == null) {
                            composer.Z(-413729039);
                            composer.p(false);
                        } else {
                            composer.Z(-413729038);
                            String etaText = "\u9884\u8ba1\u8fd8\u9700\u8981 ".concat(analysisEtaLabel);
                            g0_2 etaStyle = ((k6_2) composer.j(typographyLocal)).l;
                            long etaColor = ((p0_2) composer.j(colorSchemeLocal)).s;
                            d6_2.b(etaText, androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0F, 4, 0.0F, 0.0F, 13), etaColor, 0L,
                                    null, null, 0L, null, 0L, 0, false, 0, 0, etaStyle, composer, 48, 0, 65528);
                            composer.p(false);
                        }
                        // Only a FAILED session adds a line, drawn in the scheme's w color; a null
                        // failure reason falls back to a fixed message. The else branch still
                        // opens and closes an empty group under its own key.
                        if (session.getStatus() == SessionStatus.FAILED) {
                            composer.Z(-413367082);
                            String failureReason = session.getFailureReason();
                            String failureText = failureReason == null ? "\u5206\u6790\u5931\u8d25\u3002" : failureReason;
                            long errorColor = ((p0_2) composer.j(colorSchemeLocal)).w;
                            d6_2.b(failureText, androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0F, 16, 0.0F, 0.0F, 13), errorColor, 0L,
                                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064);
                            composer.p(false);
                        } else {
                            composer.Z(-413164838);
                            composer.p(false);
                        }
                        // onAction is handed to u1_2.e with progressLabelLambda as its content, at
                        // full width with largeGap spacing; this happens for every status, failed
                        // or not.
                        u1_2.e(onAction,
                                androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(modifierCompanion,
                                1.0F), 0.0F, largeGap, 0.0F, 0.0F, 13), false, null, null, null, null, AnalysisComposables.progressLabelLambda, composer, 805306416);
                        l1.c_2.b(composer, androidx.compose.foundation.layout.a_2.i(modifierCompanion, 40));
                        composer.p(true);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            default:
                {
                    // Renders the title of a text button in a tone color: ordinal 0 uses
                    // TonePalette.neutral, 1 ColorPalette.primary and 2 ColorPalette.secondary.
                    // Any other ordinal throws l0_2, and the title gets no style of its own.
                    String title = (String) firstValue;
                    ButtonTone tone = (ButtonTone) secondValue;
                    x0_2 buttonScope = (x0_2) arg1;
                    s_2 composer = (s_2) arg2;
                    int changed = (Integer) arg3;
                    pa.j_2.e("$this$TextButton", buttonScope);
                    // Here the mask is 0x11 and the skip value 16; when Q returns false, T is
                    // called and the title is not drawn.
                    if (composer.Q(changed & 1, (changed & 0x11) != 16 ? true : falseValue)) {
                        int ordinal = tone.ordinal();
                        long color;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new l0_2(0);
                                }
                                color = ColorPalette.secondary;
                            } else {
                                color = ColorPalette.primary;
                            }
                        } else {
                            color = TonePalette.neutral;
                        }
                        d6_2.b(title, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
        }
    }
}
