/*
 * Builds the capture home screen and the buttons and text pieces it is made from, each drawn by a
 * function that takes a composer object and a `changed` bit set. CaptureScreen reads the session
 * list and the guide preference from the repository and preferences, and keeps its dialog flags,
 * guide step and pending sessions in stored holders. It then draws either the guide screen alone
 * or a scrolling page with poster, start and upload buttons, a free-space line, guide links, an
 * unfinished list and a tip, followed by whichever dialogs are open. handleStartClick checks the
 * guide flag, then camera permission, then free space, in that order. Each drawing function ends
 * by giving the scope from composer.t(), when non-null, a lambda object holding its own arguments.
 */
package app.capture.flow;

import android.content.Context;

import l1.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.screen.SessionActionCallback;
import app.screen.SessionEventHandler;
import app.screen.StateResetAction;
import app.ui4.ColorPalette;
import app.ui4.ButtonRole;
import app.ui4.ScreensKt;
import app.guide.GuideScreenKt;
import app.capture2.NavigationTab;
import app.capture2.OpenAppSettingsAction;
import app.lambdas.ScreenLambdas;
import app.analysis.ui.ActionLambda;
import app.typography.AppFonts;
import app.blur.ArgumentWrapper;
import app.blur.BlurAction;
import app.blur.ButtonLabel;
import app.widgets.ScreenInsets;

import app.ui.content.d6_2;
import app.ui.content.e4_2;
import app.ui.content.i1_2;
import app.ui.content.u1_2;

import ca.a0_2;

import app.capture.a2_2;
import app.capture.b1_2;
import app.capture.b3_2;
import app.capture.g1_2;
import app.capture.s_2;
import app.capture.v1_2;

import g1.k1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.r0_2;
import l1.u_2;
import l1.v0_2;
import l1.w0_2;
import l1.w_2;
import l1.x0_2;

import app.media.session.t_2;

import m3.f0_2;

import net.zaltalio.hoopclip.R;
import net.zaltalio.hoopclip.data.AppPreferences;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.SessionStatus;

import q2.q_2;

import q8.r_2;

/**
 * Holds only static members: five shared t_2 wrappers and the drawing and helper functions below.
 * Being abstract, it is not instantiated here.
 */
public abstract class CaptureScreenKt {
    /**
     * TitleLambda is the content of the optional button in SectionHeader, SubtitleLambda fills the
     * guide-steps ContentFrame, and HeaderLambda, FooterLambda and ActionLambda are passed
     * together to u1_2.a for the importing dialog.
     */
    public static final t_2 TitleLambda;
    public static final t_2 SubtitleLambda;
    public static final t_2 HeaderLambda;
    public static final t_2 FooterLambda;
    public static final t_2 ActionLambda;

    static {
        // Each wrapper pairs a ScreenLambdas built with one of the numbers 22 to 26 with its own
        // fixed int key. All five pass false as the third argument, and the fields are set once,
        // when the class initialises.
        ScreenLambdas titleContent = new ScreenLambdas(22);
        TitleLambda = new t_2(-1354228589, titleContent, false);
        ScreenLambdas subtitleContent = new ScreenLambdas(23);
        SubtitleLambda = new t_2(-93630534, subtitleContent, false);
        ScreenLambdas headerContent = new ScreenLambdas(24);
        HeaderLambda = new t_2(297903278, headerContent, false);
        ScreenLambdas footerContent = new ScreenLambdas(25);
        FooterLambda = new t_2(544466610, footerContent, false);
        ScreenLambdas actionContent = new ScreenLambdas(26);
        ActionLambda = new t_2(-1541376205, actionContent, false);
    }

    /**
     * Draws one full-width text line at size 13 in AppFonts.display, weight c4.t_2.W and
     * ColorPalette.textTertiary. The drawing path builds its own fill-width modifier from the
     * companion rather than using the modifier argument.
     */
    public static final void InfoText(String text, q_2 modifier, s_2 composer, int changed) {
        pa.j_2.e("text", text);
        composer.b0(-1641451620);
        // The text slot is bits 0x6: 4 when composer.f(text) is true, 2 when false. 0x30 is ORed
        // in without a check, so the modifier slot is always full.
        int dirty = changed | (composer.f(text) ? 4 : 2) | 0x30;
        q_2 resolvedModifier;
        // dirty & 0x13 keeps bit 0 and the low flag of each slot, and 18 is 0x12. Worked case:
        // changed 0 with composer.f(text) false gives dirty 0x32, masked 0x12, equal to 18, so the
        // second argument is false. With composer.f(text) true, dirty is 0x34, masked 0x10, and
        // the argument is true.
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            q2.n_2 companion = q2.n_2.a;
            q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
            long fontSize = r_2.v(13);
            c4.m_2 fontFamily = AppFonts.display;
            c4.t_2 fontWeight = c4.t_2.W;
            // dirty & 0xe forwards the text slot bits unchanged to d6_2.b in the position of its
            // first argument.
            d6_2.b(text, fillWidth, ColorPalette.textTertiary, fontSize, fontWeight, fontFamily, 0L, null, 0L, 0, false, 0,
                    0, null, composer, dirty & 0xe | 0x1b0d80, 0, 130960);
            resolvedModifier = companion;
        } else {
            composer.T();
            resolvedModifier = modifier;
        }
        // The lambda receives resolvedModifier. After the drawing path this is the companion, and
        // after the composer.T() path it is the caller's modifier.
        a2_2 scope = composer.t();
        if (scope != null) {
            scope.d = new DispatchLambda(changed, 0, text, resolvedModifier);
        }
    }

    /**
     * Draws a full-width accent button of ColorPalette.buttonHeight: a row holding an optional
     * leading mark and a size 17 label. Mark priority is selected (an 18 unit e4_2 element), then
     * checked (a dot inside a circle), then resolvedIcon when non-null, else nothing.
     */
    public static final void ActionButton(String text, Function0 onClick, q_2 modifier, boolean enabled,
            boolean selected, boolean checked, c3.f_2 icon, boolean collapsed, s_2 composer, int changed,
            int defaults) {
        pa.j_2.e("onClick", onClick);
        composer.b0(1638150393);
        int dirty;
        // Argument slots are two-bit fields three bits apart: text 0x6, onClick 0x30, modifier
        // 0x180, enabled 0xc00, selected 0x6000, checked 0x30000, icon 0x180000. A slot that
        // changed already fills is kept. Otherwise the higher flag (4, 32, 256, 2048 ...) is set
        // when the composer check returns true, and the lower flag when it returns false.
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(enabled) ? 2048 : 1024;
        }
        // Bit 0x10 of defaults means no selected value was passed. The slot is then filled with
        // 0x6000, and on the drawing path selected becomes false.
        int selectedDefault = defaults & 0x10;
        if (selectedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.g(selected) ? 16384 : 8192;
        }
        // Bit 0x20 of defaults does the same for checked, filling 0x30000 and giving false.
        int checkedDefault = defaults & 0x20;
        if (checkedDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.g(checked) ? 131072 : 65536;
        }
        // Bit 0x40 of defaults fills the icon slot with 0x180000. resolvedIcon is then null on the
        // drawing path, whatever icon was passed.
        int iconDefault = defaults & 0x40;
        if (iconDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.f(icon) ? 1048576 : 524288;
        }
        // 0xc00000 fills the slot after icon without any check.
        int dirtyAll = dirty | 0xc00000;
        c3.f_2 resolvedIcon;
        // 4793490 is 0x492492: bit 0 clear and the low flag of each of the eight slots set. The
        // second argument is false only when the masked dirty equals exactly that. Any slot
        // holding its higher flag instead, for example text giving 4, makes it true.
        if (composer.Q(dirtyAll & 1, (dirtyAll & 0x492493) != 4793490)) {
            if (selectedDefault != 0) {
                selected = false;
            }
            if (checkedDefault != 0) {
                checked = false;
            }
            if (iconDefault != 0) {
                resolvedIcon = null;
            } else {
                resolvedIcon = icon;
            }
            Object remembered = composer.N();
            // The stored object is reused unless it equals e2.l_2.a, in which case
            // a8.d_2.p(composer) supplies one. The same object feeds both the pressed value and
            // the call that gets onClick, which ties the background to touches on this button.
            k1.l_2 interactionSource = (k1.l_2) (remembered == e2.l_2.a ? a8.d_2.p(composer) : remembered);
            b3_2 pressed = c0.j_2.z(interactionSource, composer);
            r1.d_2 shape = r1.e_2.b(ColorPalette.cornerRadius);
            q2.n_2 companion = q2.n_2.a;
            // The caller's modifier comes first, then a full width fill at 1.0, then the height
            // ColorPalette.buttonHeight.
            q_2 sized = androidx.compose.foundation.layout.c_2.f(
                    modifier.e(androidx.compose.foundation.layout.c_2.d(companion, 1.0F)), ColorPalette.buttonHeight);
            long accent = ColorPalette.accent;
            // Background choice: when disabled, accent passed to x2.t_2.c with 0.45. When enabled
            // with a true pressed value, accentPressed. Otherwise plain accent. The disabled case
            // is checked first, so a press on a disabled button does not change the colour. The
            // outer r_2.J call uses the same shape with accent at 0.3 twice.
            q_2 background = androidx.compose.foundation.a_2.b(g3.c_2.p(r_2.J(sized, 4, shape,
                    x2.t_2.c(accent, 0.3F), x2.t_2.c(accent, 0.3F), 4), shape),
                    !enabled ? x2.t_2.c(accent, 0.45F)
                            : ((Boolean) pressed.getValue()).booleanValue() ? ColorPalette.accentPressed : accent,
                    x2.p_2.a_3);
            boolean clickable;
            // Clickability needs both flags. enabled true with selected false gives true. enabled
            // true with selected true gives false, so a selected button keeps its full colour but
            // ignores taps.
            if (enabled && !selected) {
                clickable = true;
            } else {
                clickable = false;
            }
            q_2 content = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(background,
                    interactionSource, null, clickable, null, onClick, 24), 0, 0.0F, 2);
            l1.b_2 startArrangement = l1.j_2.a;
            // This 10 is both the gap between row children and the size of the inner accent dot
            // drawn for a checked button.
            float spacing = 10;
            w0_2 rowPolicy = v0_2.a(new l1.g_2(spacing, new l1.i_2(2, 1)), q2.b_2.c0, composer, 54);
            // The row is applied to the composer in a fixed order: measure policy, locals, hash
            // (only when composer.R is true or the stored value differs from rowHash), then
            // modifier. The same order is repeated for every row, column and box in this file.
            int rowHash = Long.hashCode(composer.S);
            v1_2 rowLocals = composer.l();
            q_2 rowModifier = q2.a_2.c(composer, content);
            o3.n_2 constructor = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            o3.h_2 setMeasurePolicy = o3.i_2.e;
            e2.b_2.A(composer, rowPolicy, setMeasurePolicy);
            o3.h_2 setLocals = o3.i_2.d;
            e2.b_2.A(composer, rowLocals, setLocals);
            o3.h_2 setHash = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), rowHash)) {
                a8.d_2.r(rowHash, composer, rowHash, setHash);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A(composer, rowModifier, setModifier);
            // Each branch opens its own key with composer.Z and ends with composer.p(false). The
            // last branch, with no mark, still opens and ends a key.
            if (selected) {
                composer.Z(-456014299);
                e4_2.a(androidx.compose.foundation.layout.c_2.l(companion, 18), ColorPalette.onAccent, 2, 0L, 0,
                        composer, 438, 24);
                composer.p(false);
            } else if (checked) {
                composer.Z(-291798208);
                // Checked mark: a 20 unit circle filled with ColorPalette.background passed to
                // x2.t_2.c with 0.9, centred by q2.b_2.W, containing a 10 unit accent circle. The
                // inner box gets its own composer.p(true) before the branch's composer.p(false).
                q_2 dotSize = androidx.compose.foundation.layout.c_2.l(companion, 20);
                long dotBackground = x2.t_2.c(ColorPalette.background, 0.9F);
                r1.d_2 circle = r1.e_2.a;
                q_2 dotModifier = androidx.compose.foundation.a_2.b(dotSize, dotBackground, circle);
                f0_2 boxPolicy = l1.p_2.e(q2.b_2.W, false);
                int boxHash = Long.hashCode(composer.S);
                v1_2 boxLocals = composer.l();
                q_2 boxModifier = q2.a_2.c(composer, dotModifier);
                composer.d0();
                if (composer.R) {
                    composer.k(constructor);
                } else {
                    composer.n0();
                }
                e2.b_2.A(composer, boxPolicy, setMeasurePolicy);
                e2.b_2.A(composer, boxLocals, setLocals);
                if (composer.R || !pa.j_2.a(composer.N(), boxHash)) {
                    a8.d_2.r(boxHash, composer, boxHash, setHash);
                }
                e2.b_2.A(composer, boxModifier, setModifier);
                l1.p_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.l(companion, spacing),
                        accent, circle), composer, 0);
                composer.p(true);
                composer.p(false);
            } else if (resolvedIcon != null) {
                composer.Z(-455364880);
                long tint = ColorPalette.onAccent;
                // dirtyAll >> 18 & 0xe moves the icon slot down to the first-argument position.
                // For example, 0x100000 >> 18 is 4, and 0x80000 >> 18 is 2.
                i1_2.b(resolvedIcon, null, androidx.compose.foundation.layout.c_2.l(companion, 18), tint, composer,
                        dirtyAll >> 18 & 0xe | 0xdb0, 0);
                composer.p(false);
            } else {
                composer.Z(-455173331);
                composer.p(false);
            }
            long fontSize = r_2.v(17);
            // The label colour is onAccent passed to x2.t_2.c with 1.0 when enabled and 0.6 when
            // disabled. dirtyAll & 0xe forwards the text slot.
            d6_2.b(text, null, x2.t_2.c(ColorPalette.onAccent, enabled ? 1.0F : 0.6F), fontSize, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, dirtyAll & 0xe | 0xc00, 0, 131058);
            composer.p(true);
            collapsed = true;
        } else {
            composer.T();
            resolvedIcon = icon;
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            // resolvedIcon is null here when defaults bit 0x40 was set and the drawing path ran.
            // On the composer.T() path it is the icon argument.
            scope.d = new ButtonLambda(text, onClick, modifier, enabled, selected, checked, resolvedIcon, collapsed,
                    changed, defaults);
        }
    }

    /**
     * Draws R.drawable.home_poster at full width. 0.7919922 is passed with that width to
     * androidx.compose.foundation.layout.a_2.c, and m3.i_2.a is passed as the sixth argument.
     */
    public static final void captureScreen(q_2 modifier, s_2 composer, int changed) {
        composer.b0(-1160177212);
        // changed | 6 fills the modifier slot, so only bit 0 matters. For changed 0, dirty is 6
        // and (dirty & 3) is 2, so the second argument to composer.Q is false. If bit 0 of changed
        // is set, (dirty & 3) is 3 and the argument is true.
        int dirty = changed | 6;
        if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
            b3.b_2 poster = a0_2.P(R.drawable.home_poster, composer);
            q2.n_2 companion = q2.n_2.a;
            ra.a_2.d(poster, null,
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.d(companion, 1.0F),
                    0.7919922F), null, m3.i_2.a, 0.0F, composer, 24624, 104);
            // On the drawing path the companion replaces the modifier argument, so the null passed
            // from CaptureScreen is not what BlurAction receives.
            modifier = companion;
        } else {
            composer.T();
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            scope.d = new BlurAction(modifier, changed, 1);
        }
    }

    /**
     * Draws a surface-coloured outlined button of ColorPalette.buttonHeight. It is full width
     * unless fillWidth is false, holds an optional upload drawable or tinted icon, and has a label
     * at size 15.
     */
    public static final void VideoButton(String text, Function0 onClick, q_2 modifier, boolean enabled,
            boolean uploadIcon, c3.f_2 icon, boolean fillWidth, float iconSize, x2.t_2 contentColor,
            float horizontalPadding, s_2 composer, int changed, int defaults) {
        pa.j_2.e("onClick", onClick);
        composer.b0(-2060225364);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        // Slots and default bits: modifier 0x180 (bit 4), enabled 0xc00 (bit 8), uploadIcon 0x6000
        // (0x10), icon 0x30000 (0x20), fillWidth 0x180000 (0x40), iconSize 0xc00000 (0x80),
        // contentColor 0x6000000 (0x100), horizontalPadding 0x30000000 (0x200). A set default bit
        // fills its slot without a check and replaces the value on the drawing path.
        int modifierDefault = defaults & 4;
        q_2 resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.f(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.g(enabled) ? 2048 : 1024;
        }
        int uploadIconDefault = defaults & 0x10;
        if (uploadIconDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.g(uploadIcon) ? 16384 : 8192;
        }
        int iconDefault = defaults & 0x20;
        c3.f_2 resolvedIcon;
        if (iconDefault != 0) {
            dirty |= 0x30000;
            resolvedIcon = icon;
        } else if ((0x30000 & changed) == 0) {
            resolvedIcon = icon;
            dirty |= composer.f(icon) ? 131072 : 65536;
        } else {
            resolvedIcon = icon;
        }
        int fillWidthDefault = defaults & 0x40;
        if (fillWidthDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.g(fillWidth) ? 1048576 : 524288;
        }
        int iconSizeDefault = defaults & 0x80;
        if (iconSizeDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            // Float arguments use composer.c instead of composer.f or composer.g, with the same
            // higher-or-lower flag rule.
            dirty |= composer.c(iconSize) ? 8388608 : 4194304;
        }
        int colorDefault = defaults & 0x100;
        if (colorDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.f(contentColor) ? 67108864 : 33554432;
        }
        int paddingDefault = defaults & 0x200;
        if (paddingDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.c(horizontalPadding) ? 536870912 : 268435456;
        }
        x2.t_2 resolvedColor;
        // 306783378 is 0x12492492: bit 0 clear and the low flag set in all ten slots. The mask
        // 0x12492493 keeps exactly those bits.
        if (composer.Q(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            q_2 companion = q2.n_2.a;
            // Defaults applied here: modifier to the companion, enabled true, uploadIcon false,
            // icon null, fillWidth true, iconSize 18 and horizontalPadding 18. contentColor has no
            // default value; it stays null.
            if (modifierDefault != 0) {
                resolvedModifier = companion;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (uploadIconDefault != 0) {
                uploadIcon = false;
            }
            // resolvedColor starts null and takes contentColor only when bit 0x100 of defaults is
            // clear. A null value later selects ColorPalette.textPrimary for the label.
            resolvedColor = null;
            if (iconDefault != 0) {
                resolvedIcon = null;
            }
            if (fillWidthDefault != 0) {
                fillWidth = true;
            }
            if (iconSizeDefault != 0) {
                iconSize = 18;
            }
            if (colorDefault == 0) {
                resolvedColor = contentColor;
            }
            if (paddingDefault != 0) {
                horizontalPadding = 18;
            }
            Object remembered = composer.N();
            k1.l_2 interactionSource = (k1.l_2) (remembered == e2.l_2.a ? a8.d_2.p(composer) : remembered);
            b3_2 pressed = c0.j_2.z(interactionSource, composer);
            r1.d_2 shape = r1.e_2.b(ColorPalette.cornerRadius);
            // Modifier chain, from the caller outward: caller's modifier; full width only when
            // fillWidth; height buttonHeight; the shape through g3.c_2.p; a surface background
            // passed to x2.t_2.c with 0.45 when disabled, 0.85 for a true pressed value, else 1.0;
            // c0.j_2.n with 1, ColorPalette.outline and the shape; the onClick call gated by
            // enabled alone; and horizontal padding of 0 when fillWidth, else horizontalPadding.
            q_2 content = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(c0.j_2.n(androidx.compose.foundation.a_2.b(g3.c_2.p(androidx.compose.foundation.layout.c_2.f(resolvedModifier.e(fillWidth
                    ? androidx.compose.foundation.layout.c_2.d(companion, 1.0F) : companion), ColorPalette.buttonHeight),
                    shape),
                    x2.t_2.c(ColorPalette.surface,
                    !enabled ? 0.45F : ((Boolean) pressed.getValue()).booleanValue() ? 0.85F : 1.0F), x2.p_2.a_3),
                    1, ColorPalette.outline, shape), interactionSource, null, enabled, null, onClick, 24),
                    fillWidth ? 0 : horizontalPadding, 0.0F, 2);
            l1.b_2 startArrangement = l1.j_2.a;
            w0_2 rowPolicy = v0_2.a(new l1.g_2(8, new l1.i_2(2, 1)), q2.b_2.c0, composer, 54);
            int rowHash = Long.hashCode(composer.S);
            v1_2 rowLocals = composer.l();
            q_2 rowModifier = q2.a_2.c(composer, content);
            o3.n_2 constructor = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, rowPolicy, o3.i_2.e);
            e2.b_2.A(composer, rowLocals, o3.i_2.d);
            o3.h_2 setHash = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), rowHash)) {
                a8.d_2.r(rowHash, composer, rowHash, setHash);
            }
            e2.b_2.A(composer, rowModifier, o3.i_2.c);
            long baseColor;
            if (resolvedColor != null) {
                baseColor = resolvedColor.a;
            } else {
                baseColor = ColorPalette.textPrimary;
            }
            // The label colour uses 1.0 when enabled and 0.45 when disabled, the same factor as
            // the disabled background.
            long textColor = x2.t_2.c(baseColor, enabled ? 1.0F : 0.45F);
            // uploadIcon wins over resolvedIcon. The upload drawable gets x2.t_2.g as its tint,
            // while an icon is tinted ColorPalette.accent. Both are sized by iconSize, which is 18
            // when defaulted.
            if (uploadIcon) {
                composer.Z(657550136);
                b3.b_2 uploadPainter = a0_2.P(R.drawable.ic_upload_video, composer);
                long unspecifiedTint = x2.t_2.g;
                i1_2.a(uploadPainter, null, androidx.compose.foundation.layout.c_2.l(companion, iconSize),
                        unspecifiedTint, composer, 3120);
                composer.p(false);
            } else if (resolvedIcon != null) {
                composer.Z(657802197);
                long tint = ColorPalette.accent;
                // dirty >> 15 & 0xe moves the icon slot into the first-argument position. For
                // example, 0x20000 >> 15 is 4 and 0x10000 >> 15 is 2.
                i1_2.b(resolvedIcon, null, androidx.compose.foundation.layout.c_2.l(companion, iconSize), tint,
                        composer, dirty >> 15 & 0xe | 0xc30, 0);
                composer.p(false);
            } else {
                composer.Z(658001434);
                composer.p(false);
            }
            d6_2.b(text, null, textColor, r_2.v(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0xc00, 0, 131058);
            composer.p(true);
        } else {
            composer.T();
            // On the composer.T() path the caller's contentColor is kept, so the lambda below gets
            // the unresolved value together with the defaults bits.
            resolvedColor = contentColor;
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ToggleLambda(text, onClick, resolvedModifier, enabled, uploadIcon, resolvedIcon,
                    fillWidth, iconSize, resolvedColor, horizontalPadding, changed, defaults);
        }
    }

    /**
     * Draws a full-width button of ColorPalette.compactButtonHeight through u1_2.b. The container
     * is accent, or accentPressed when the pressed value is true, and the content is
     * ButtonLabel(text, 2).
     */
    public static final void TextActionButton(String text, Function0 onClick, q_2 modifier, boolean enabled,
            r1.d_2 shape, s_2 composer, int changed, int defaults) {
        pa.j_2.e("onClick", onClick);
        composer.b0(1807543074);
        // No check is made for text; its slot comes only from changed. onClick fills 0x30 with 32
        // or 16.
        int dirty = (composer.h(onClick) ? 32 : 16) | changed;
        int modifierDefault = defaults & 4;
        q_2 resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.f(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // 0x2c00 fills the enabled slot (0xc00) and sets the low flag 0x2000 of the shape slot.
        // The later mask 0x2493 against 9362 (0x2492) covers bit 0 and four slot low flags.
        int dirtyAll = dirty | 0x2c00;
        r1.d_2 resolvedShape;
        if (composer.Q(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            composer.V();
            int dirtyResolved;
            // When bit 0 of changed is set and composer.z() is false, the caller's shape and
            // enabled are kept. In every other case the modifier becomes q2.n_2.a if defaults bit
            // 4 is set, the shape becomes r1.e_2.a(), and enabled becomes true. Both branches
            // clear bits 0xe000 from dirtyResolved.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.T();
                dirtyResolved = dirtyAll & ~0xe000;
                resolvedShape = shape;
            } else {
                resolvedModifier = modifierDefault != 0 ? q2.n_2.a : resolvedModifier;
                resolvedShape = r1.e_2.a();
                dirtyResolved = dirtyAll & ~0xe000;
                enabled = true;
            }
            composer.q();
            Object remembered = composer.N();
            k1.l_2 interactionSource = (k1.l_2) (remembered == e2.l_2.a ? a8.d_2.p(composer) : remembered);
            b3_2 pressed = c0.j_2.z(interactionSource, composer);
            q_2 sized = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.d(resolvedModifier, 1.0F), ColorPalette.compactButtonHeight);
            r0_2 contentPadding = b2.f0_2.a;
            long container = ((Boolean) pressed.getValue()).booleanValue() ? ColorPalette.accentPressed
                    : ColorPalette.accent;
            long contentColor = ColorPalette.onAccent;
            // The disabled colours given to b2.f0_2.a are accent with 0.45 and onAccent with 0.6.
            // dirtyResolved >> 3 & 0xe moves the onClick slot down: 0x20 >> 3 is 4, matching
            // u1_2.b taking onClick first.
            u1_2.b(onClick, sized, enabled, resolvedShape, b2.f0_2.a(container, contentColor,
                    x2.t_2.c(ColorPalette.accent, 0.45F), x2.t_2.c(contentColor, 0.6F), composer, 0), null, null,
                    null, interactionSource, m2.y_2.d(-1531375854, new ButtonLabel(text, 2), composer), composer,
                    dirtyResolved >> 3 & 0xe | 0x36000180, 224);
        } else {
            composer.T();
            resolvedShape = shape;
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SectionLambda(text, onClick, resolvedModifier, enabled, resolvedShape, changed,
                    defaults);
        }
    }

    /**
     * Entry point of the screen. When guideStep holds a value it draws only GuideScreen; otherwise
     * it draws the full page and its dialogs. Callbacks built here receive the stored flags and
     * holders and change them, and those values decide the next drawing.
     */
    public static final void CaptureScreen(SessionRepository repository, AppPreferences preferences, y8.l_2 auth,
            q_2 modifier, Function1 onStartRecording, Function1 onOpenAnalysis, Function1 onOpenSettings,
            s_2 composer, int changed) {
        pa.j_2.e("repo", repository);
        pa.j_2.e("auth", auth);
        pa.j_2.e("onStartRecording", onStartRecording);
        pa.j_2.e("onOpenAnalysis", onOpenAnalysis);
        composer.b0(-1005487112);
        // Only repository, preferences and modifier are checked here; the other slots come from
        // changed alone.
        int dirty = changed | (composer.h(repository) ? 4 : 2) | (composer.h(preferences) ? 32 : 16)
                | (composer.f(modifier) ? 2048 : 1024);
        // 533522 is 0x82412. The mask 0x82413 keeps bit 0 and the low flags of the repository
        // (0x2), preferences (0x10), modifier (0x400), onStartRecording (0x2000) and
        // onOpenSettings (0x80000) slots.
        if (composer.Q(dirty & 1, (0x82413 & dirty) != 533522)) {
            Iterable sessions = (List) e2.b_2.m(repository.getSessions(), composer).getValue();
            // Sessions whose video is missing or that ended in an unfinished state
            ArrayList unfinished = new ArrayList<>();
            // A session is listed when its video is missing, whatever its status. A session whose
            // video exists is listed only for the four statuses; for example, a CANCELED session
            // with its video present is still listed.
            for (Object item : sessions) {
                CaptureSession session = (CaptureSession) item;
                if (repository.videoExists(session) && session.getStatus() != SessionStatus.INTERRUPTED
                        && session.getStatus() != SessionStatus.FAILED
                        && session.getStatus() != SessionStatus.CANCELED
                        && session.getStatus() != SessionStatus.HOOP_MARK) {
                    continue;
                }
                unfinished.add(item);
            }
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
            // Eight holders are created once each, when the stored value equals empty. They are a
            // coroutine scope from e2.b_2.n; four false flags for the storage warning, permission
            // request, permission dialog and importing; and four null holders for the import error
            // text, missing-video session, session to delete, and guide step.
            Object remembered = composer.N();
            b1_2 empty = e2.l_2.a;
            if (remembered == empty) {
                remembered = e2.b_2.n(composer);
                composer.k0(remembered);
            }
            app.coroutines.CoroutineScope coroutineScope = (app.coroutines.CoroutineScope) remembered;
            Object storageWarningState = composer.N();
            if (storageWarningState == empty) {
                storageWarningState = e2.b_2.u(Boolean.FALSE);
                composer.k0(storageWarningState);
            }
            g1_2 showStorageWarning = (g1_2) storageWarningState;
            Object permissionRequestedState = composer.N();
            if (permissionRequestedState == empty) {
                permissionRequestedState = e2.b_2.u(Boolean.FALSE);
                composer.k0(permissionRequestedState);
            }
            g1_2 permissionRequested = (g1_2) permissionRequestedState;
            Object permissionDialogState = composer.N();
            if (permissionDialogState == empty) {
                permissionDialogState = e2.b_2.u(Boolean.FALSE);
                composer.k0(permissionDialogState);
            }
            g1_2 showPermissionDialog = (g1_2) permissionDialogState;
            Object importingState = composer.N();
            if (importingState == empty) {
                importingState = e2.b_2.u(Boolean.FALSE);
                composer.k0(importingState);
            }
            g1_2 importing = (g1_2) importingState;
            Object importErrorState = composer.N();
            if (importErrorState == empty) {
                importErrorState = e2.b_2.u(null);
                composer.k0(importErrorState);
            }
            g1_2 importErrorMessage = (g1_2) importErrorState;
            Object missingSessionState = composer.N();
            if (missingSessionState == empty) {
                missingSessionState = e2.b_2.u(null);
                composer.k0(missingSessionState);
            }
            g1_2 missingSession = (g1_2) missingSessionState;
            Object deleteCandidateState = composer.N();
            if (deleteCandidateState == empty) {
                deleteCandidateState = e2.b_2.u(null);
                composer.k0(deleteCandidateState);
            }
            g1_2 deleteCandidate = (g1_2) deleteCandidateState;
            Object guideStepState = composer.N();
            if (guideStepState == empty) {
                guideStepState = e2.b_2.u(null);
                composer.k0(guideStepState);
            }
            g1_2 guideStep = (g1_2) guideStepState;
            // hasSeenGuide wraps preferences.getHasSeenRecordingGuide() through e2.b_2.m, the same
            // call used for the session list.
            g1_2 hasSeenGuide = e2.b_2.m(preferences.getHasSeenRecordingGuide(), composer);
            NavigationTab currentGuideStep = (NavigationTab) guideStep.getValue();
            Object guideEffect = composer.N();
            if (guideEffect == empty) {
                // StateCheckCoroutine is built once with onOpenSettings and guideStep. It is
                // passed to e2.b_2.f together with the current guide step, read just before.
                guideEffect = new StateCheckCoroutine(onOpenSettings, guideStep, null, 0);
                composer.k0(guideEffect);
            }
            e2.b_2.f(composer, currentGuideStep, (Function2) guideEffect);
            f.e_2 permissionContract = new f.e_2(1);
            boolean repositoryChanged = composer.h(repository);
            Object permissionCallback = composer.N();
            // The permission callback is rebuilt when composer.h(repository) is true or nothing is
            // stored yet. It shares repository, onStartRecording and three flag holders with the
            // rest of this method, and g3.c_2.T pairs it with f.e_2(1) to give permissionLauncher.
            if (repositoryChanged || permissionCallback == empty) {
                CaptureCallbackHandler handler = new CaptureCallbackHandler(repository, onStartRecording,
                        permissionRequested, showStorageWarning, showPermissionDialog);
                composer.k0(handler);
                permissionCallback = handler;
            }
            c.i_2 permissionLauncher = g3.c_2.T(permissionContract, (Function1) permissionCallback, composer, 0);
            f.e_2 importContract = new f.e_2(0);
            boolean importChanged = composer.h(coroutineScope) | composer.h(repository);
            Object importCallback = composer.N();
            // The import callback is rebuilt when the scope or repository check is true. It can
            // set importing and importErrorMessage, which drive the importing dialog and the error
            // dialog below.
            if (importChanged || importCallback == empty) {
                importCallback = new SessionEventHandler((app.coroutines.CoroutineScope) coroutineScope, repository, importing, importErrorMessage);
                composer.k0(importCallback);
            }
            c.i_2 importLauncher = g3.c_2.T(importContract, (Function1) importCallback, composer, 0);
            // While guideStep holds a value, only GuideScreen is drawn and the method returns
            // early. The scroll page and every dialog below are skipped even if their flags are
            // set, and the scope gets a RouteLambda ending in 1 instead of 0.
            if ((NavigationTab) guideStep.getValue() != null) {
                composer.Z(-1361375418);
                NavigationTab step = (NavigationTab) guideStep.getValue();
                pa.j_2.b(step);
                q_2 guideModifier = l1.c_2.h(modifier);
                Object dismissGuide = composer.N();
                if (dismissGuide == empty) {
                    dismissGuide = new StateResetAction(guideStep, 22);
                    composer.k0(dismissGuide);
                }
                Function0 onDismissGuide = (Function0) dismissGuide;
                // The confirm action is rebuilt when any of its five checks returns true. It
                // carries the same values handleStartClick needs, plus preferences and guideStep.
                boolean confirmChanged = composer.h(preferences) | composer.f(hasSeenGuide) | composer.h(context)
                        | composer.h(repository) | composer.h(permissionLauncher);
                Object confirmGuide = composer.N();
                if (confirmChanged || confirmGuide == empty) {
                    StartCaptureAction action = new StartCaptureAction(preferences, guideStep, context, repository,
                            onStartRecording, permissionLauncher, hasSeenGuide, showStorageWarning,
                            permissionRequested);
                    composer.k0(action);
                    confirmGuide = action;
                }
                GuideScreenKt.GuideScreen(step, guideModifier, onDismissGuide, (Function0) confirmGuide, composer, 384,
                        0);
                composer.p(false);
                a2_2 scope = composer.t();
                if (scope != null) {
                    scope.d = new RouteLambda(repository, preferences, auth, modifier, onStartRecording,
                            onOpenAnalysis, onOpenSettings, changed, 1);
                }
                return;
            }
            composer.Z(-1361002550);
            composer.p(false);
            k1_2 scrollState = x.c_2.T(composer);
            // brandAlpha: 1 minus scrollState.a.i() divided by the z(56) distance, passed with 0
            // and 1 to y8.f_2.j. For example, a distance of 147 and a read value of 73.5 give 0.5
            // before that call; any read value beyond the distance gives a negative number before
            // it.
            float collapseDistance = ((j4.b_2) composer.j(p3.g1_2.f)).z(56);
            float brandAlpha = y8.f_2.j(1.0F - scrollState.a.i() / collapseDistance, 0.0F, 1.0F);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            // The outer box takes the caller's modifier, fills the size and paints
            // ColorPalette.background. It holds both the scrolling column and the bottom label,
            // which q2.b_2.i positions.
            q_2 screenModifier = androidx.compose.foundation.a_2.b(modifier.e(fillMaxSize), ColorPalette.background,
                    x2.p_2.a_3);
            q2.i_2 boxAlignment = q2.b_2.i;
            f0_2 boxPolicy = l1.p_2.e(boxAlignment, false);
            int boxHash = Long.hashCode(composer.S);
            v1_2 boxLocals = composer.l();
            q_2 boxModifier = q2.a_2.c(composer, screenModifier);
            o3.n_2 constructor = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            o3.h_2 setMeasurePolicy = o3.i_2.e;
            e2.b_2.A(composer, boxPolicy, setMeasurePolicy);
            o3.h_2 setLocals = o3.i_2.d;
            e2.b_2.A(composer, boxLocals, setLocals);
            o3.h_2 setHash = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), boxHash)) {
                a8.d_2.r(boxHash, composer, boxHash, setHash);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A(composer, boxModifier, setModifier);
            // The scrolling column uses scrollState, the same state that brandAlpha reads, and
            // ScreenInsets.padding, plus 32 as the fourth padding value.
            q_2 scrollModifier = androidx.compose.foundation.layout.a_2.m(
                    ScreenInsets.padding(x.c_2.g0(fillMaxSize, scrollState)), 0.0F, 0.0F, 0.0F, 32, 7);
            l1.d_2 topArrangement = l1.j_2.c;
            q2.g_2 startAlignment = q2.b_2.e0;
            w_2 scrollPolicy = u_2.a(topArrangement, startAlignment, composer, 0);
            int scrollHash = Long.hashCode(composer.S);
            v1_2 scrollLocals = composer.l();
            q_2 scrollColumnModifier = q2.a_2.c(composer, scrollModifier);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, scrollPolicy, setMeasurePolicy);
            e2.b_2.A(composer, scrollLocals, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), scrollHash)) {
                a8.d_2.r(scrollHash, composer, scrollHash, setHash);
            }
            e2.b_2.A(composer, scrollColumnModifier, setModifier);
            // With changed 0, captureScreen's forced 6 leaves (dirty & 3) equal to 2. The null
            // modifier is never drawn, because its drawing path uses the companion.
            captureScreen(null, composer, 0);
            q2.n_2 companion = q2.n_2.a;
            q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
            float screenPadding = ColorPalette.screenPadding;
            q_2 horizontalPadded = androidx.compose.foundation.layout.a_2.k(fillWidth, screenPadding, 0.0F, 2);
            float largeSpacing = 16;
            // The content column sits under the poster, padded horizontally by screenPadding with
            // 16 as its second padding value, and spaces its children by sectionSpacing.
            q_2 contentModifier = androidx.compose.foundation.layout.a_2.m(horizontalPadded, 0.0F, largeSpacing, 0.0F,
                    0.0F, 13);
            w_2 contentPolicy = u_2.a(l1.j_2.g(ColorPalette.sectionSpacing), startAlignment, composer, 6);
            int contentHash = Long.hashCode(composer.S);
            v1_2 contentLocals = composer.l();
            q_2 contentColumnModifier = q2.a_2.c(composer, contentModifier);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, contentPolicy, setMeasurePolicy);
            e2.b_2.A(composer, contentLocals, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), contentHash)) {
                a8.d_2.r(contentHash, composer, contentHash, setHash);
            }
            e2.b_2.A(composer, contentColumnModifier, setModifier);
            w_2 actionsPolicy = u_2.a(l1.j_2.g(largeSpacing), startAlignment, composer, 6);
            int actionsHash = Long.hashCode(composer.S);
            v1_2 actionsLocals = composer.l();
            q_2 actionsModifier = q2.a_2.c(composer, companion);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, actionsPolicy, setMeasurePolicy);
            e2.b_2.A(composer, actionsLocals, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), actionsHash)) {
                a8.d_2.r(actionsHash, composer, actionsHash, setHash);
            }
            e2.b_2.A(composer, actionsModifier, setModifier);
            w_2 buttonsPolicy = u_2.a(l1.j_2.g(ColorPalette.blockSpacing), startAlignment, composer, 6);
            int buttonsHash = Long.hashCode(composer.S);
            v1_2 buttonsLocals = composer.l();
            q_2 buttonsModifier = q2.a_2.c(composer, companion);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, buttonsPolicy, setMeasurePolicy);
            e2.b_2.A(composer, buttonsLocals, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), buttonsHash)) {
                a8.d_2.r(buttonsHash, composer, buttonsHash, setHash);
            }
            e2.b_2.A(composer, buttonsModifier, setModifier);
            // The start action is rebuilt when any of the four checks is true. It receives the
            // same context, repository, launcher and holders as handleStartClick's parameters.
            boolean startChanged = composer.f(hasSeenGuide) | composer.h(context) | composer.h(repository)
                    | composer.h(permissionLauncher);
            Object startAction = composer.N();
            if (startChanged || startAction == empty) {
                startAction = new RetryCaptureAction(context, repository, onStartRecording, permissionLauncher,
                        hasSeenGuide, guideStep, showStorageWarning, permissionRequested);
                composer.k0(startAction);
            }
            // Both buttons are disabled while importing is true, so a start or a second import
            // cannot be triggered during an import.
            StartRecordingButton(0, composer, (Function0) startAction, null, !(Boolean) importing.getValue());
            boolean importLauncherChanged = composer.h(importLauncher);
            Object importAction = composer.N();
            if (importLauncherChanged || importAction == empty) {
                // NavigateAction holds importLauncher; it is rebuilt whenever
                // composer.h(importLauncher) returns true.
                importAction = new NavigateAction(importLauncher, 0);
                composer.k0(importAction);
            }
            UploadExistingButton(0, composer, (Function0) importAction, null, !(Boolean) importing.getValue());
            composer.p(true);
            // remainingBytes / 1E09 gives decimal gigabytes, and "%.0f" rounds to a whole number
            // in the default locale. Examples: 12_600_000_000 bytes shows as 13, and anything
            // under 500_000_000 shows as 0. The warning limit in handleStartClick is
            // 2_000_000_000 bytes, so 1_600_000_000 shows as 2 here yet still triggers the
            // warning.
            InfoText(a8.d_2.y("\u6a2a\u5c4f \u00b7 1080p30 \u00b7 \u5269\u4f59 ",
                    String.format("%.0f",
                    Arrays.copyOf(new Object[]{Double.valueOf(repository.remainingBytes() / 1E09)}, 1)), " GB"), null,
                    composer, 0);
            composer.p(true);
            float mediumSpacing = 12;
            // The guide column, spaced 12, holds a title row and a clickable ContentFrame. The
            // link text and the frame each set guideStep through their own StateResetAction (24
            // and 25), which feeds the early-return branch above.
            w_2 guidePolicy = u_2.a(l1.j_2.g(mediumSpacing), startAlignment, composer, 6);
            int guideHash = Long.hashCode(composer.S);
            v1_2 guideLocals = composer.l();
            q_2 guideColumnModifier = q2.a_2.c(composer, companion);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, guidePolicy, setMeasurePolicy);
            e2.b_2.A(composer, guideLocals, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), guideHash)) {
                a8.d_2.r(guideHash, composer, guideHash, setHash);
            }
            e2.b_2.A(composer, guideColumnModifier, setModifier);
            q2.h_2 centerVertically = q2.b_2.c0;
            w0_2 titleRowPolicy = v0_2.a(l1.j_2.a, centerVertically, composer, 48);
            int titleRowHash = Long.hashCode(composer.S);
            v1_2 titleRowLocals = composer.l();
            q_2 titleRowModifier = q2.a_2.c(composer, companion);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, titleRowPolicy, setMeasurePolicy);
            e2.b_2.A(composer, titleRowLocals, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), titleRowHash)) {
                a8.d_2.r(titleRowHash, composer, titleRowHash, setHash);
            }
            e2.b_2.A(composer, titleRowModifier, setModifier);
            ScreensKt.SectionTitle("\u4e09\u6b65\u5f00\u62cd", x0_2.a(x0_2.a, companion), composer, 6, 0);
            long linkColor = ColorPalette.accentPressed;
            c4.t_2 linkWeight = c4.t_2.Y;
            Object openGuide = composer.N();
            if (openGuide == empty) {
                openGuide = new StateResetAction(guideStep, 24);
                composer.k0(openGuide);
            }
            d6_2.b("\u5f55\u5236\u6307\u5bfc \uff1e",
                    androidx.compose.foundation.a_2.f(companion, false, null, (Function0) openGuide, 7), linkColor, 0L,
                    linkWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131032);
            composer.p(true);
            Object openSteps = composer.N();
            if (openSteps == empty) {
                openSteps = new StateResetAction(guideStep, 25);
                composer.k0(openSteps);
            }
            ScreensKt.ContentFrame(androidx.compose.foundation.a_2.f(companion, false, null, (Function0) openSteps, 7),
                    SubtitleLambda, composer, 48, 0);
            composer.p(true);
            // The unfinished section is drawn only when the filter found at least one session.
            // Each branch opens a different key, and the empty branch still opens and ends one.
            if (!unfinished.isEmpty()) {
                composer.Z(-2004365767);
                w_2 unfinishedPolicy = u_2.a(l1.j_2.g(mediumSpacing), startAlignment, composer, 6);
                int unfinishedHash = Long.hashCode(composer.S);
                v1_2 unfinishedLocals = composer.l();
                q_2 unfinishedModifier = q2.a_2.c(composer, companion);
                composer.d0();
                if (composer.R) {
                    composer.k(constructor);
                } else {
                    composer.n0();
                }
                e2.b_2.A(composer, unfinishedPolicy, setMeasurePolicy);
                e2.b_2.A(composer, unfinishedLocals, setLocals);
                if (composer.R || !pa.j_2.a(composer.N(), unfinishedHash)) {
                    a8.d_2.r(unfinishedHash, composer, unfinishedHash, setHash);
                }
                e2.b_2.A(composer, unfinishedModifier, setModifier);
                ScreensKt.SectionTitle("\u672a\u5b8c\u6210", null, composer, 6, 2);
                // ScreenLambda shares the missingSession and deleteCandidate holders with the two
                // dialogs at the end of this method, which open when those holders are non-null.
                ScreensKt.ContentFrame(null, m2.y_2.d(1239984150,
                        new ScreenLambda(unfinished, repository, missingSession, deleteCandidate), composer),
                        composer, 48, 1);
                composer.p(true);
                composer.p(false);
            } else {
                composer.Z(-2003378820);
                composer.p(false);
            }
            ScreensKt.MenuItem("\u63d0\u793a",
                    "\u53ea\u526a\u4f60\u5bf9\u51c6\u7684\u90a3\u53ea\u7b50\u3002\u8bc6\u522b\u5728\u8fd9\u53f0\u624b\u673a\u4e0a\u5b8c\u6210\uff0c\u5f55\u50cf\u4e0d\u4f1a\u4e0a\u4f20\u3002",
                    null, composer, 54, 4);
            l1.c_2.b(composer, androidx.compose.foundation.layout.c_2.f(companion, 8));
            composer.p(true);
            composer.p(true);
            // The bottom label is placed in the outer box by boxAlignment, padded by screenPadding
            // and ColorPalette.bottomPadding. brandAlpha goes into its outermost modifier call,
            // c0.j_2.j.
            x.c_2.l(6, 0, composer, "\u6211\u8981\u704c\u7bee",
                    c0.j_2.j(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(l1.c_2.h(androidx.compose.foundation.layout.b_2.a.a(companion,
                    boxAlignment)), screenPadding, 0.0F, 2), 0.0F, ColorPalette.bottomPadding, 0.0F, 0.0F, 13),
                    brandAlpha));
            composer.p(true);
            // While importing is true, u1_2.a draws the importing dialog from the three shared
            // lambdas, with a dismiss action e2.f0_2(4) that is created once.
            if ((Boolean) importing.getValue()) {
                composer.Z(-1356776010);
                Object dismissImporting = composer.N();
                if (dismissImporting == empty) {
                    dismissImporting = new e2.f0_2(4);
                    composer.k0(dismissImporting);
                }
                u1_2.a((Function0) dismissImporting, HeaderLambda, null, null, FooterLambda, ActionLambda, null, 0L,
                        0L, 0L, 0L, 0.0F, null, composer, 1769526, 16284);
                composer.p(false);
            } else {
                composer.Z(-1356387766);
                composer.p(false);
            }
            // The permission dialog uses two separately stored StateResetAction objects on
            // showPermissionDialog for dismiss (23) and cancel (26). OpenAppSettingsAction is
            // rebuilt whenever composer.h(context) returns true.
            if ((Boolean) showPermissionDialog.getValue()) {
                composer.Z(-1356328246);
                Object dismiss = composer.N();
                if (dismiss == empty) {
                    dismiss = new StateResetAction(showPermissionDialog, 23);
                    composer.k0(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                boolean contextChanged = composer.h(context);
                Object confirm = composer.N();
                if (contextChanged || confirm == empty) {
                    confirm = new OpenAppSettingsAction(context, showPermissionDialog, 1);
                    composer.k0(confirm);
                }
                Function0 onConfirm = (Function0) confirm;
                ButtonRole confirmStyle = ButtonRole.Default;
                Object cancel = composer.N();
                if (cancel == empty) {
                    cancel = new StateResetAction(showPermissionDialog, 26);
                    composer.k0(cancel);
                }
                ScreensKt.ConfirmDialog(onDismiss, "\u9700\u8981\u76f8\u673a\u6743\u9650",
                        "\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5141\u8bb8\u6211\u8981\u704c\u7bee\u4f7f\u7528\u76f8\u673a\u548c\u9ea6\u514b\u98ce\uff0c\u624d\u80fd\u5f00\u59cb\u5f55\u5236\u3002",
                        "\u6253\u5f00\u8bbe\u7f6e", onConfirm, confirmStyle, "\u53d6\u6d88", (Function0) cancel,
                        composer, 14355894, 0);
                composer.p(false);
            } else {
                composer.Z(-1355651702);
                composer.p(false);
            }
            // The storage warning is raised by handleStartClick. Its confirm action holds
            // repository and onStartRecording, so it can start recording despite low space, and it
            // is rebuilt when composer.h(repository) is true.
            if ((Boolean) showStorageWarning.getValue()) {
                composer.Z(-1355604861);
                Object dismiss = composer.N();
                if (dismiss == empty) {
                    dismiss = new StateResetAction(showStorageWarning, 27);
                    composer.k0(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                boolean repositoryChangedForStorage = composer.h(repository);
                Object confirm = composer.N();
                if (repositoryChangedForStorage || confirm == empty) {
                    confirm = new app.capture.SessionAction(repository, onStartRecording, showStorageWarning, 4);
                    composer.k0(confirm);
                }
                Function0 onConfirm = (Function0) confirm;
                ButtonRole confirmStyle = ButtonRole.Default;
                Object cancel = composer.N();
                if (cancel == empty) {
                    cancel = new StateResetAction(showStorageWarning, 28);
                    composer.k0(cancel);
                }
                ScreensKt.ConfirmDialog(onDismiss, "\u5b58\u50a8\u7a7a\u95f4\u53ef\u80fd\u4e0d\u8db3",
                        "\u4e00\u573a\u4e00\u5c0f\u65f6 1080p \u5927\u7ea6\u5360\u7528 4 \u5230 8 GB\u3002\u5efa\u8bae\u5148\u6e05\u7406\u7a7a\u95f4\u3002",
                        "\u4ecd\u7136\u5f00\u5f55", onConfirm, confirmStyle, "\u53d6\u6d88", (Function0) cancel,
                        composer, 14355894, 0);
                composer.p(false);
            } else {
                composer.Z(-1355075350);
                composer.p(false);
            }
            // The two branch keys, -1355046118 and -1355046117, differ by one. The missing-session
            // and delete dialogs below follow the same pattern.
            String errorMessage = (String) importErrorMessage.getValue();
            if (errorMessage == null) {
                composer.Z(-1355046118);
                composer.p(false);
            } else {
                composer.Z(-1355046117);
                Object dismiss = composer.N();
                if (dismiss == empty) {
                    dismiss = new StateResetAction(importErrorMessage, 29);
                    composer.k0(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                Object confirm = composer.N();
                if (confirm == empty) {
                    confirm = new ResetStateAction(importErrorMessage, 0);
                    composer.k0(confirm);
                }
                // Only one button: the ButtonRole.Dismiss style, with a null cancel label and a
                // null cancel action. The dialog stays up while importErrorMessage is non-null.
                ScreensKt.ConfirmDialog(onDismiss, "\u65e0\u6cd5\u5bfc\u5165\u89c6\u9891", errorMessage, "\u597d",
                        (Function0) confirm, ButtonRole.Dismiss, null, null, composer, 1797174, 128);
                composer.p(false);
            }
            // The missing-video dialog's confirm is SessionActionCallback with case 1; the delete
            // dialog uses 2. Both pass null for the confirm style and 32 as the last argument,
            // where the permission and storage dialogs pass ButtonRole.Default and 0.
            CaptureSession missing = (CaptureSession) missingSession.getValue();
            if (missing == null) {
                composer.Z(-1354683697);
                composer.p(false);
            } else {
                composer.Z(-1354683696);
                Object dismiss = composer.N();
                if (dismiss == empty) {
                    dismiss = new StateResetAction(missingSession, 18);
                    composer.k0(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                // The confirm is rebuilt when the repository or the held session changes, so it
                // always acts on the session now shown. Cancel (19) and dismiss (18) are separate
                // StateResetAction objects, each created once.
                boolean sessionChanged = composer.h(repository) | composer.h(missing);
                Object confirm = composer.N();
                if (sessionChanged || confirm == empty) {
                    confirm = new SessionActionCallback(repository, missing, missingSession, 1);
                    composer.k0(confirm);
                }
                Function0 onConfirm = (Function0) confirm;
                Object cancel = composer.N();
                if (cancel == empty) {
                    cancel = new StateResetAction(missingSession, 19);
                    composer.k0(cancel);
                }
                ScreensKt.ConfirmDialog(onDismiss, "\u627e\u4e0d\u5230\u5f55\u50cf",
                        "\u8fd9\u6bb5\u5f55\u50cf\u53ef\u80fd\u5df2\u88ab\u6e05\u7406\uff0c\u65e0\u6cd5\u7ee7\u7eed\u5206\u6790\u3002",
                        "\u5220\u9664\u8bb0\u5f55", onConfirm, null, "\u53d6\u6d88", (Function0) cancel, composer,
                        14159286, 32);
                composer.p(false);
            }
            CaptureSession toDelete = (CaptureSession) deleteCandidate.getValue();
            if (toDelete == null) {
                composer.Z(-1354222603);
                composer.p(false);
            } else {
                composer.Z(-1354222602);
                Object dismiss = composer.N();
                if (dismiss == empty) {
                    dismiss = new StateResetAction(deleteCandidate, 20);
                    composer.k0(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                boolean sessionChanged = composer.h(repository) | composer.h(toDelete);
                Object confirm = composer.N();
                if (sessionChanged || confirm == empty) {
                    confirm = new SessionActionCallback(repository, toDelete, deleteCandidate, 2);
                    composer.k0(confirm);
                }
                Function0 onConfirm = (Function0) confirm;
                Object cancel = composer.N();
                if (cancel == empty) {
                    cancel = new StateResetAction(deleteCandidate, 21);
                    composer.k0(cancel);
                }
                ScreensKt.ConfirmDialog(onDismiss, "\u5220\u9664\u8fd9\u6761\u8bb0\u5f55\uff1f",
                        "\u5220\u9664\u540e\u65e0\u6cd5\u6062\u590d\uff0c\u672c\u5730\u5f55\u50cf\u548c\u5206\u6790\u8fdb\u5ea6\u90fd\u4f1a\u4e00\u5e76\u6e05\u9664\u3002",
                        "\u5220\u9664", onConfirm, null, "\u53d6\u6d88", (Function0) cancel, composer, 14159286, 32);
                composer.p(false);
            }
        } else {
            composer.T();
        }
        // A null scope ends the method. Otherwise the scope gets a RouteLambda ending in 0,
        // whereas the guide branch uses 1.
        a2_2 scope = composer.t();
        if (scope == null) {
            return;
        }
        scope.d = new RouteLambda(repository, preferences, auth, modifier, onStartRecording, onOpenAnalysis,
                onOpenSettings, changed, 0);
    }

    /**
     * Boxes the boolean for setValue; handleStartClick uses it to raise the storage warning flag.
     */
    public static final void updateState(app.capture.MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * The order of checks decides the outcome. With skipGuide false and hasSeenGuide false,
     * guideStep becomes FIRST_START even if the camera permission is already granted. With the
     * guide passed and a.a_2.l returning 0 for the camera permission, free space is checked.
     * Without it, both camera and audio permissions are requested.
     */
    public static final void handleStartClick(Context context, SessionRepository repository,
            Function1 onStartRecording, c.i_2 permissionLauncher, b3_2 hasSeenGuide, g1_2 guideStep,
            g1_2 showStorageWarning, g1_2 permissionRequested, boolean skipGuide) {
        if (!skipGuide && !(Boolean) hasSeenGuide.getValue()) {
            guideStep.setValue(NavigationTab.FIRST_START);
            return;
        }
        if (a.a_2.l(context, "android.permission.CAMERA") == 0) {
            // The limit is strict. For example, 1_999_999_999 remaining bytes raise the warning
            // and return without recording, while exactly 2_000_000_000 starts a session. The new
            // session's id is passed to onStartRecording.
            if (repository.remainingBytes() < 2000000000L) {
                updateState(showStorageWarning, true);
                return;
            }
            onStartRecording.invoke(repository.startRecording().getId());
            return;
        }
        // Set before the launch, so CaptureCallbackHandler, which holds the same flag, can see a
        // request was made.
        permissionRequested.setValue(Boolean.TRUE);
        permissionLauncher.X(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
    }

    /**
     * Draws a full-width pill of ColorPalette.compactButtonHeight, shaped by r1.e_2.b(999), with a
     * surface container, accentPressed content and ButtonLabel(text, 1). The disabled colours use
     * 0.45 for both.
     */
    public static final void StepButton(String text, Function0 onClick, q_2 modifier, boolean enabled,
            s_2 composer, int changed, int defaults) {
        pa.j_2.e("onClick", onClick);
        composer.b0(-728900583);
        int dirty = (composer.h(onClick) ? 32 : 16) | changed;
        int modifierDefault = defaults & 4;
        q_2 resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.f(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // 0xc00 fills the enabled slot without a check. The mask 0x493 against 1170 (0x492) covers
        // bit 0 and the low flags of the text, onClick, modifier and enabled slots.
        int dirtyAll = dirty | 0xc00;
        if (composer.Q(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            if (modifierDefault != 0) {
                resolvedModifier = q2.n_2.a;
            }
            q_2 sized = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.d(resolvedModifier, 1.0F), ColorPalette.compactButtonHeight);
            r1.d_2 shape = r1.e_2.b(999);
            r0_2 contentPadding = b2.f0_2.a;
            long container = ColorPalette.surface;
            long contentColor = ColorPalette.accentPressed;
            // u1_2.b always receives true in its enabled position. dirtyAll >> 3 & 0xe moves the
            // onClick slot first, for example 0x20 >> 3 is 4.
            u1_2.b(onClick, sized, true, shape, b2.f0_2.a(container, contentColor, x2.t_2.c(container, 0.45F),
                    x2.t_2.c(contentColor, 0.45F), composer, 0), null, null, null, null,
                    m2.y_2.d(119773737, new ButtonLabel(text, 1), composer), composer,
                    dirtyAll >> 3 & 0xe | 0x30000180, 480);
            enabled = true;
        } else {
            composer.T();
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ArgumentWrapper(text, onClick, resolvedModifier, enabled, changed, defaults);
        }
    }

    /**
     * Unlike ActionButton, changed comes first here. onClick takes the 0x6 slot, 0x30 fills the
     * modifier slot, and enabled takes the 0x180 slot.
     */
    public static final void StartRecordingButton(int changed, s_2 composer, Function0 onClick, q_2 modifier,
            boolean enabled) {
        pa.j_2.e("onClick", onClick);
        composer.b0(-831179829);
        // 146 is 0x92. The mask 0x93 keeps bit 0 and the low flags of the onClick (0x2), modifier
        // (0x10) and enabled (0x80) slots.
        int dirty = (composer.h(onClick) ? 4 : 2) | changed | 0x30 | (composer.g(enabled) ? 256 : 128);
        q_2 resolvedModifier;
        if (composer.Q(dirty & 1, (dirty & 0x93) != 146)) {
            // dirty << 3 lines the slots up with ActionButton's layout. The onClick flag 4 becomes
            // 32 under 0x70, and the enabled flag 256 becomes 2048 under 0x1c00.
            int shifted = dirty << 3;
            q2.n_2 companion = q2.n_2.a;
            // defaults 208 is 0x10 | 0x40 | 0x80. Selected becomes false and the icon null, while
            // bit 0x20 is clear, so the passed checked value true is used and the button shows the
            // dot mark.
            ActionButton("\u5f00\u59cb\u5f55\u5236", onClick, companion, enabled, false, true, null, false, composer,
                    shifted & 0x70 | 0x30186 | shifted & 0x1c00, 208);
            resolvedModifier = companion;
        } else {
            composer.T();
            resolvedModifier = modifier;
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            scope.d = new TextStyleLambda(onClick, resolvedModifier, enabled, changed, 1);
        }
    }

    /**
     * Draws a column, spaced 8, holding a 28 unit accentSoft circle with the number at size 14 in
     * the display font, then the title at 14 and the body at 12. The body also passes r_2.v(16) in
     * its ninth argument.
     */
    public static final void SetupStep(int number, int changed, s_2 composer, String title, String body,
            q_2 modifier) {
        composer.b0(2115423708);
        // Only the modifier is checked, filling 0xc00 with 2048 or 1024. The other slots come from
        // changed, and the mask 0x493 is compared with 1170.
        int dirty = changed | (composer.f(modifier) ? 2048 : 1024);
        if (composer.Q(dirty & 1, (dirty & 0x493) != 1170)) {
            w_2 columnPolicy = u_2.a(l1.j_2.g(8), q2.b_2.e0, composer, 6);
            int columnHash = Long.hashCode(composer.S);
            v1_2 columnLocals = composer.l();
            q_2 columnModifier = q2.a_2.c(composer, modifier);
            o3.n_2 constructor = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            o3.h_2 setMeasurePolicy = o3.i_2.e;
            e2.b_2.A(composer, columnPolicy, setMeasurePolicy);
            o3.h_2 setLocals = o3.i_2.d;
            e2.b_2.A(composer, columnLocals, setLocals);
            o3.h_2 setHash = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), columnHash)) {
                a8.d_2.r(columnHash, composer, columnHash, setHash);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A(composer, columnModifier, setModifier);
            q_2 badge = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.l(q2.n_2.a, 28),
                    ColorPalette.accentSoft, r1.e_2.a);
            f0_2 badgePolicy = l1.p_2.e(q2.b_2.W, false);
            int badgeHash = Long.hashCode(composer.S);
            v1_2 badgeLocals = composer.l();
            q_2 badgeModifier = q2.a_2.c(composer, badge);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, badgePolicy, setMeasurePolicy);
            e2.b_2.A(composer, badgeLocals, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), badgeHash)) {
                a8.d_2.r(badgeHash, composer, badgeHash, setHash);
            }
            e2.b_2.A(composer, badgeModifier, setModifier);
            // String.valueOf prints the int as it is, so 0 or a negative number is shown unchanged
            // in the badge.
            String numberText = String.valueOf(number);
            long numberSize = r_2.v(14);
            c4.t_2 numberWeight = c4.t_2.W;
            c4.m_2 numberFont = AppFonts.display;
            d6_2.b(numberText, null, ColorPalette.accent, numberSize, numberWeight, numberFont, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 1772928, 0, 130962);
            composer.p(true);
            long titleSize = r_2.v(14);
            c4.t_2 titleWeight = c4.t_2.Y;
            d6_2.b(title, null, ColorPalette.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 200070, 0, 131026);
            long bodySize = r_2.v(12);
            d6_2.b(body, null, ColorPalette.textTertiary, bodySize, null, null, 0L, null, r_2.v(16), 0, false, 0, 0,
                    null, composer, 3462, 6, 130034);
            composer.p(true);
        } else {
            composer.T();
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            scope.d = new HeaderLambda(number, title, body, modifier, changed);
        }
    }

    /**
     * Draws a full-width row. Inside it is a weighted clickable row of rowHeight, padded at the
     * start by rowPaddingStart and calling onTitleClick, which holds a leading accent icon, a
     * title and subtitle column and a trailing icon. When onSubtitleClick is non-null, a u1_2.c
     * with TitleLambda follows it.
     */
    public static final void SectionHeader(String title, String subtitle, q_2 modifier, Function0 onTitleClick,
            Function0 onSubtitleClick, s_2 composer, int changed) {
        pa.j_2.e("title", title);
        pa.j_2.e("subtitle", subtitle);
        composer.b0(655205431);
        // Slots: title 0x6, subtitle 0x30, modifier 0x180 (always full), onTitleClick 0xc00 and
        // onSubtitleClick 0x6000. The mask 0x2493 is compared with 9362 (0x2492).
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.f(subtitle) ? 32 : 16) | 0x180
                | (composer.h(onTitleClick) ? 2048 : 1024) | (composer.h(onSubtitleClick) ? 16384 : 8192);
        q_2 resolvedModifier;
        if (composer.Q(dirty & 1, (dirty & 0x2493) != 9362)) {
            q2.n_2 companion = q2.n_2.a;
            q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
            q2.h_2 centerVertically = q2.b_2.c0;
            w0_2 outerPolicy = v0_2.a(l1.j_2.a, centerVertically, composer, 48);
            int outerHash = Long.hashCode(composer.S);
            v1_2 outerLocals = composer.l();
            q_2 outerModifier = q2.a_2.c(composer, fillWidth);
            o3.n_2 constructor = o3.i_2.b;
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            o3.h_2 setMeasurePolicy = o3.i_2.e;
            e2.b_2.A(composer, outerPolicy, setMeasurePolicy);
            o3.h_2 setLocals = o3.i_2.d;
            e2.b_2.A(composer, outerLocals, setLocals);
            o3.h_2 setHash = o3.i_2.f;
            if (composer.R || !pa.j_2.a(composer.N(), outerHash)) {
                a8.d_2.r(outerHash, composer, outerHash, setHash);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A(composer, outerModifier, setModifier);
            x0_2 rowScope = x0_2.a;
            q_2 clickableRow = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.c_2.f(x0_2.a(rowScope,
                    companion), ColorPalette.rowHeight), false, null, onTitleClick, 7), ColorPalette.rowPaddingStart,
                    0.0F, 0.0F, 0.0F, 14);
            w0_2 innerPolicy = v0_2.a(l1.j_2.g(12), centerVertically, composer, 54);
            int innerHash = Long.hashCode(composer.S);
            v1_2 innerLocals = composer.l();
            q_2 innerModifier = q2.a_2.c(composer, clickableRow);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, innerPolicy, setMeasurePolicy);
            e2.b_2.A(composer, innerLocals, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), innerHash)) {
                a8.d_2.r(innerHash, composer, innerHash, setHash);
            }
            e2.b_2.A(composer, innerModifier, setModifier);
            c3.f_2 leadingIcon = x.r0_2.f();
            long leadingTint = ColorPalette.accent;
            i1_2.b(leadingIcon, null, androidx.compose.foundation.layout.c_2.l(companion, 20), leadingTint, composer,
                    3504, 0);
            q_2 textsWeight = x0_2.a(rowScope, companion);
            w_2 textsPolicy = u_2.a(l1.j_2.g(4), q2.b_2.e0, composer, 6);
            int textsHash = Long.hashCode(composer.S);
            v1_2 textsLocals = composer.l();
            q_2 textsModifier = q2.a_2.c(composer, textsWeight);
            composer.d0();
            if (composer.R) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, textsPolicy, setMeasurePolicy);
            e2.b_2.A(composer, textsLocals, setLocals);
            if (composer.R || !pa.j_2.a(composer.N(), textsHash)) {
                a8.d_2.r(textsHash, composer, textsHash, setHash);
            }
            e2.b_2.A(composer, textsModifier, setModifier);
            long titleSize = r_2.v(16);
            c4.t_2 titleWeight = c4.t_2.X;
            // dirty & 0xe forwards the title slot. The subtitle call below uses dirty >> 3 & 0xe,
            // moving its 0x30 slot down, for example 0x20 >> 3 is 4.
            d6_2.b(title, null, ColorPalette.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, dirty & 0xe | 0x30d80, 0, 131026);
            long subtitleSize = r_2.v(13);
            d6_2.b(subtitle, null, ColorPalette.textSecondary, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, dirty >> 3 & 0xe | 0xd80, 0, 131058);
            composer.p(true);
            c3.f_2 trailingIcon = x1.c_2.a();
            long trailingTint = ColorPalette.textTertiary;
            i1_2.b(trailingIcon, null, androidx.compose.foundation.layout.c_2.l(companion, 18), trailingTint, composer,
                    3504, 0);
            composer.p(true);
            // Null onSubtitleClick is allowed and only drops the trailing button. dirty >> 12 &
            // 0xe moves its 0x6000 slot down, for example 0x4000 >> 12 is 4.
            if (onSubtitleClick != null) {
                composer.Z(-215119981);
                u1_2.c(onSubtitleClick, null, false, null, TitleLambda, composer, dirty >> 12 & 0xe | 0x30000, 30);
                composer.p(false);
            } else {
                composer.Z(-214823993);
                composer.p(false);
            }
            composer.p(true);
            resolvedModifier = companion;
        } else {
            composer.T();
            resolvedModifier = modifier;
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ActionLambda(title, subtitle, resolvedModifier, onTitleClick, onSubtitleClick,
                    changed);
        }
    }

    /**
     * Same slot layout and mask as StartRecordingButton, but it hands the shifted slots to
     * VideoButton with the upload drawable turned on.
     */
    public static final void UploadExistingButton(int changed, s_2 composer, Function0 onClick, q_2 modifier,
            boolean enabled) {
        pa.j_2.e("onClick", onClick);
        composer.b0(-677780836);
        int dirty = (composer.h(onClick) ? 4 : 2) | changed | 0x30 | (composer.g(enabled) ? 256 : 128);
        q_2 resolvedModifier;
        if (composer.Q(dirty & 1, (dirty & 0x93) != 146)) {
            int shifted = dirty << 3;
            q2.n_2 companion = q2.n_2.a;
            // defaults 992 is 0x3e0, marking icon, fillWidth, iconSize, contentColor and
            // horizontalPadding as defaulted. The result is no icon, full width, an 18 unit upload
            // drawable, textPrimary for the label, and padding unused because fillWidth is true.
            // The passed uploadIcon true is kept because bit 0x10 is clear.
            VideoButton("\u4e0a\u4f20\u5df2\u6709\u89c6\u9891", onClick, companion, enabled, true, null, false,
                    0.0F, null, 0.0F, composer, shifted & 0x70 | 0x6186 | shifted & 0x1c00, 992);
            resolvedModifier = companion;
        } else {
            composer.T();
            resolvedModifier = modifier;
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            scope.d = new TextStyleLambda(onClick, resolvedModifier, enabled, changed, 0);
        }
    }
}
