/*
 * Compose building blocks for the capture session screens. A static initializer creates eight
 * shared composable lambda wrappers once. Three composable functions draw a shot-type icon, a
 * session info row and a screen scaffold with a back handler, and a plain helper draws a solid or
 * dashed line. Each composable function runs its body only when a composer call allows it, and
 * calls T otherwise. If the composer then returns a non-null scope, the function stores in that
 * scope's d field a lambda that captures its arguments and flags.
 */
package app.capture2;

import android.graphics.DashPathEffect;

import app.analysis.ui.ActionLambda;
import app.analysis.ui.ReviewScreenContent;
import app.analysis.ui.ScreenContentLambda;

import app.capture.DismissCallback;
import app.capture.RecomposeLambda;

import app.lambdas.ScreenLambdas;

import ui.Tokens;

import app.capture.a2_2;
import app.capture.s_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l1.d0_2;

import app.media.session.t_2;
import app.media.session.y_2;

import q2.q_2;

import app.ui4.ColorPalette;

public abstract class CaptureSessionComposables {

    public static final t_2 screenContent17;

    public static final t_2 reviewContent2;

    public static final t_2 screenContent18;

    public static final t_2 screenContent19;

    public static final t_2 screenContent20;

    public static final t_2 screenContent21;

    public static final t_2 reviewContent3;

    public static final t_2 reviewContent4;

    static {
        // Each lambda object is wrapped once, when the class loads, with a fixed integer key and
        // false, so every user of these fields shares the same instances.
        ScreenLambdas screenLambdas17 = new ScreenLambdas(17);
        screenContent17 = new t_2(-1164986533, screenLambdas17, false);
        reviewContent2 = new t_2(1169027340, new ReviewScreenContent(2), false);
        screenContent18 = new t_2(1746456282, new ScreenLambdas(18), false);
        screenContent19 = new t_2(-1559504416, new ScreenLambdas(19), false);
        screenContent20 = new t_2(-1518796264, new ScreenLambdas(20), false);
        screenContent21 = new t_2(-590781799, new ScreenLambdas(21), false);
        reviewContent3 = new t_2(859457691, new ReviewScreenContent(3), false);
        reviewContent4 = new t_2(745026855, new ReviewScreenContent(4), false);
    }

    public static final void ShotTypeIcon(final setup.ShotType analysisMutation, q_2 modifier, s_2 composer, int i) {
        composer.b0(187347255);
        // Sets 4 when the composer's check on the shot type's ordinal returns true and 2
        // otherwise, ORed into the caller's flags; the 0xe test below looks for exactly 4.
        int i2 = (composer.d(analysisMutation.ordinal()) ? 4 : 2) | i;
        if (composer.Q(i2 & 1, (i2 & 0x13) != 18)) {
            long color = Tokens.markerColor;
            // The painter is rebuilt only when the shot type was flagged or nothing has been
            // remembered yet; otherwise the stored painter, with the color it was built with, is
            // reused.
            boolean mutationChanged = (i2 & 0xe) == 4;
            Object drawer = composer.N();
            if (mutationChanged || drawer == e2.l_2.a) {
                drawer = new StatusIconPainter(analysisMutation, color);
                composer.k0(drawer);
            }
            g3.c_2.a(modifier, (Function1) drawer, composer, 6);
        } else {
            composer.T();
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            // The lambda keeps the original flags and shot type, so the icon can be drawn again
            // with the same inputs.
            scope.d = new RecomposeLambda(i, 1, analysisMutation, modifier);
        }
    }

    public static final void SessionInfoRow(final String text, final String text2, final setup.ShotType analysisMutation, final String targetZoneId, final q2.i_2 camera, s_2 composer, final int i) {
        composer.b0(1303250140);
        if (composer.Q(i & 1, (i & 0x2493) != 9362)) {
            // SessionCardContent captures all five arguments, so the card reads them when it is
            // composed rather than here.
            x.c_2.a(y_2.d(639683206, new SessionCardContent(text, text2, analysisMutation, camera, targetZoneId), composer), composer, 6);
        } else {
            composer.T();
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ActionLambda(text, text2, analysisMutation, targetZoneId, camera, i, 1);
        }
    }

    public static final void ScreenWithBackHandler(NavigationTab navigationTab, q_2 modifier, Function0 function0, Function0 function02, s_2 composer, int i, int i2) {
        pa.j_2.e("onBack", function0);
        composer.b0(1284898712);
        int i3;
        // When an argument's slot in i is clear, the composer is asked about that argument and
        // sets the upper or lower bit of the slot: 4 or 2 for the tab, 32 or 16 for the modifier,
        // 256 or 128 for onBack.
        if ((i & 6) == 0) {
            i3 = (composer.d(navigationTab.ordinal()) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 0x30) == 0) {
            i3 |= composer.f(modifier) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i3 |= composer.h(function0) ? 256 : 128;
        }
        // Bit 8 of i2 marks the second callback as omitted, so its slot is forced to 0xc00 and the
        // default below is used instead; for example, i2 = 8 ignores whatever function02 holds.
        int i4 = i2 & 8;
        Function0 function03;
        if (i4 != 0) {
            i3 |= 0xc00;
            function03 = function02;
        } else if ((i & 0xc00) == 0) {
            function03 = function02;
            i3 |= composer.h(function02) ? 2048 : 1024;
        } else {
            function03 = function02;
        }
        if (composer.Q(i3 & 1, (i3 & 0x493) != 1170)) {
            // The second callback is optional; a remembered default is used when it was left out
            if (i4 != 0) {
                Object remembered = composer.N();
                if (remembered == e2.l_2.a) {
                    remembered = new DismissCallback(4);
                    composer.k0(remembered);
                }
                function03 = (Function0) remembered;
            }
            // Shifting right by 3 moves each slot down one position: the modifier's 0x30 bits land
            // in 0x6, and onBack's 0x180 bits land in 0x30, which the masks below then select.
            int i5 = i3 >> 3;

            q8.r_2.a(false, function0, composer, i5 & 0x70);

            long background = ColorPalette.background;
            d0_2 insets = new d0_2();
            // The first content lambda captures onBack. The second captures the tab and both
            // callbacks, including the remembered default when the caller omitted one.
            // reviewContent4 and the background color are passed beside them.
            b2.m4_2.a(modifier, y_2.d(916868188, new GuideContent(function0, 0), composer),
                    y_2.d(1618802781, new ScreenContentLambda(navigationTab, function0, function03, 1), composer), null, null, 0, background, 0L, insets, reviewContent4, composer,
                    i5 & 0xe | 0x301801b0, 184);
        } else {
            composer.T();
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            // The restart lambda captures function03, which is the remembered default when the
            // caller omitted it, so a rerun keeps that same instance.
            scope.d = new ContentWrapper(navigationTab, modifier, function0, function03, i, i2);
        }
    }

    /**
     * When dashed is true, the stroke repeats 8 pixels drawn and 6 pixels skipped, starting at
     * phase 0; when false, no path effect is passed and the line is solid.
     */
    public static final void drawDashedLine(z2.d_2 drawScope, long color, long start, long end, float strokeWidth, boolean dashed) {
        x2.i_2 pathEffectWrapper;
        if (dashed) {
            float[] intervals = {8.0f, 6.0f};
            pathEffectWrapper = new x2.i_2(new DashPathEffect(intervals, 0.0f));
        } else {
            pathEffectWrapper = null;
        }
        z2.d_2.a0(drawScope, color, start, end, strokeWidth, 1, pathEffectWrapper, 448);
    }
}
