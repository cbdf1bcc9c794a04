package app.capture2;

import app.ui3.ClipScreens;

import app.ui4.ColorPalette;
import app.ui4.ScreensKt;

import app.ui.content.a0_2;
import app.ui.content.i6_2;
import app.ui.content.u1_2;

import ba.n_2;

import app.capture.s_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l1.d0_2;

import app.media.session.t_2;

/**
 * One Function2 holds nine composable bodies, selected by index. Cases 0, 2 and 4 wrap another
 * GuideContent (index 1, 3 or 5) that shares the same onAction.
 */
public final class GuideContent implements Function2 {
    public final int index;
    public final Function0 onAction;

    public GuideContent(Function0 onAction, int index) {
        this.index = index;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        s_2 composer;
        switch (index) {
            case 0:
                composer = (s_2) o;
                int intValue = (Integer) o1;
                // The body is emitted only when Q allows it, decided from bit 0 and whether the
                // low two bits differ from 2. Otherwise T() runs.
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    i6_2 defaultColors = x.c_2.s(composer);
                    // Two slots are overridden with palette colors and both text colors use
                    // primaryTextColor. The remaining slots keep their defaults.
                    i6_2 cardColors = defaultColors.a(ColorPalette.surfaceVariant, defaultColors.b, ColorPalette.primaryTextColor, ColorPalette.primaryTextColor, defaultColors.e);
                    d0_2 paddingValues = new d0_2();
                    a0_2.b(CaptureSessionComposables.screenContent20, null, m2.y_2.d(1908243670, new GuideContent(onAction, 1), composer), null, 0.0f, paddingValues, cardColors, composer, 390);
                } else {
                    composer.T();
                }
                return n_2.a;
            case 1:
                composer = (s_2) o;
                int intValue2 = (Integer) o1;
                if (composer.Q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    t_2 shotListContent = CaptureSessionComposables.screenContent21;
                    u1_2.c(onAction, null, false, null, shotListContent, composer, 196608, 30);
                } else {
                    composer.T();
                }
                return n_2.a;
            case 2:
                composer = (s_2) o;
                int intValue3 = (Integer) o1;
                if (composer.Q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    i6_2 detailColors = x.c_2.s(composer);
                    d0_2 detailPaddingValues = new d0_2();
                    // Unlike case 0, the detail container keeps every default color.
                    a0_2.b(ClipScreens.detailBarContent, null, m2.y_2.d(-853116804, new GuideContent(onAction, 3), composer), null, 0.0f, detailPaddingValues, detailColors, composer, 390);
                } else {
                    composer.T();
                }
                return n_2.a;
            case 3:
                composer = (s_2) o;
                int intValue4 = (Integer) o1;
                if (composer.Q(intValue4 & 1, (intValue4 & 3) != 2)) {
                    t_2 playbackContent = ClipScreens.playbackContent;
                    u1_2.c(onAction, null, false, null, playbackContent, composer, 196608, 30);
                } else {
                    composer.T();
                }
                return n_2.a;
            case 4:
                composer = (s_2) o;
                int intValue5 = (Integer) o1;
                if (composer.Q(intValue5 & 1, (intValue5 & 3) != 2)) {
                    ScreensKt.ContentFrame(null, ScreensKt.pageIcon, composer, 48, 1);
                    l1.c_2.b(composer, androidx.compose.foundation.layout.c_2.f(q2.n_2.a, 24));
                    // Layout is a header with the page icon, a 24 gap, then a second header that
                    // holds the guide step.
                    ScreensKt.ContentFrame(null, m2.y_2.d(658821934, new GuideContent(onAction, 5), composer), composer, 48, 1);
                } else {
                    composer.T();
                }
                return n_2.a;
            case 5:
                composer = (s_2) o;
                int intValue6 = (Integer) o1;
                if (composer.Q(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // onAction is wired to the step itself. The string literals are used as they
                    // stand.
                    ScreensKt.NavigationRow("录制指导", "支架位置、高度和取景", null, false, 0L, null, onAction, composer, 54, 60);
                } else {
                    composer.T();
                }
                return n_2.a;
            case 6:
                composer = (s_2) o;
                int intValue7 = (Integer) o1;
                if (composer.Q(intValue7 & 1, (intValue7 & 3) != 2)) {
                    t_2 cameraContent = ScreensKt.cameraIcon;
                    u1_2.f(onAction, null, false, null, null, null, cameraContent, composer, 805306368);
                } else {
                    composer.T();
                }
                return n_2.a;
            case 7:
                composer = (s_2) o;
                int intValue8 = (Integer) o1;
                if (composer.Q(intValue8 & 1, (intValue8 & 3) != 2)) {
                    t_2 sensorContent = ScreensKt.sensorIcon;
                    u1_2.f(onAction, null, false, null, null, null, sensorContent, composer, 805306368);
                } else {
                    composer.T();
                }
                return n_2.a;
            // Index 8 and any other value outside 0 to 7 land here.
            default:
                composer = (s_2) o;
                int intValue9 = (Integer) o1;
                if (composer.Q(intValue9 & 1, (intValue9 & 3) != 2)) {
                    t_2 boardContent = ScreensKt.boardIcon;
                    u1_2.c(onAction, null, false, null, boardContent, composer, 196608, 30);
                } else {
                    composer.T();
                }
                return n_2.a;
        }
    }
}
