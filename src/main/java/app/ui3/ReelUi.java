/*
 * Draws the highlight-reel screens for recorded made shots: a picker panel with a filter bar of
 * per-player chips, a sheet that reassigns a shot to a player, thumbnail cards, a full-screen reel
 * dialog, a video player with fading controls, a seek bar and small badges. buildClipRanges turns
 * each make's clip range into millisecond Segments. Larger pieces call smaller ones: playerPicker
 * uses filterBar, filterBar uses filterChip and progressIndicator, attributionSheet uses
 * playerItem, and playbackControls uses labeledIconButton and progressBar. Each UI function folds
 * $changed into $dirty, draws only when $composer.Q allows, and finally gives the scope from
 * $composer.t() a restart object holding its arguments.
 */
package app.ui3;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import avatars.AttributedAvatar;

import app.ui.content.d6_2;
import app.ui.content.g6_2;


import app.capture.a2_2;
import app.capture.b3_2;
import app.capture.c2_2;
import app.capture.v1_2;

import frames.FrameLoadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.analysis.Texts;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.HighlightFilter;
import net.zaltalio.hoopclip.data.SessionPlayer;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;

import playback.ReelState;
import app.analysis.PlayerViewModel;
import highlights.ScrubAction;
import highlights.StepAction;
import app.analysis.Segment;
import app.analysis.ui.ActionLambda;
import app.lambdas.MultiLambda;
import app.ui2.SessionScreenLambda;
import app.analysis.ThumbnailLoader;

import app.ui2.OrientationLockEffect;
import app.ui2.BitmapLoader;


import theme.Fonts;
import theme.Palette;

public abstract class ReelUi {

    public static final float iconSize;
    /**
     * Height of the blurred backdrop box. blurLayer and blurredBackdrop both size their outer box
     * to full width by this value, so the three stacked layers cover the same area.
     */
    public static final float thumbHeight;
    public static final float emptyTopPadding;
    public static final float headerHeight;

    static {
        iconSize = 36;
        thumbHeight = 148;
        emptyTopPadding = 56;
        // The reel player's header band above the video, under the screen's 56 top bar.
        headerHeight = 56;
    }

    // === 球员选项：内容 + 名字，选中时附「确认」 ===
    public static final void playerItem(String name, boolean assigned, Function0 onClick, m2.t_2 content,
            e2.s_2 $composer, int $changed) {
        $composer.b0(-463798274);
        // $dirty starts as a copy of $changed. A parameter is tested only when its two bits in
        // $changed are both zero. Callers pass 3072, 3078 or 3126: 3078 is 3072|6, so name is not
        // re-tested, and 3126 is 3072|48|6, so assigned is skipped as well.
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.f(name) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.g(assigned) ? 32 : 16;
        }
        // onClick is always compared, whatever the caller put in $changed, and it contributes 256
        // or 128.
        $dirty |= $composer.h(onClick) ? 256 : 128;
        // 1171 is 0x493 and 1170 is 0x492 (2+16+128+1024). The second argument is false only when
        // bit 0 is clear and every one of the 2, 16, 128 and 1024 bits is set. A single parameter
        // that contributed its larger value, for example onClick giving 256, makes the masked
        // value differ and turns it true. When Q returns false, the else branch calls T() instead
        // of drawing.
        if ($composer.Q($dirty & 1, ($dirty & 1171) != 1170)) {
            q2.g_2 centerHorizontally = q2.b_2.f0;
            q2.n_2 base = q2.n_2.a;
            // The whole column is clickable through onClick, so the avatar content and the label
            // both trigger the same handler. The trailing 7 is passed through unchanged.
            q2.q_2 clickable = androidx.compose.foundation.a_2.f(base, false, null, onClick, 7);
            l1.w_2 columnPolicy = l1.u_2.a(l1.j_2.c, centerHorizontally, $composer, 48);
            int compoundKey = Long.hashCode($composer.S);
            v1_2 localMap = $composer.l();
            q2.q_2 materialized = q2.a_2.c($composer, clickable);
            o3.n_2 factory = o3.i_2.b;
            // The same node sequence repeats in every UI function here: d0(), then k(factory) when
            // $composer.R is true or n0() otherwise. Next, the layout policy, the local map and
            // the materialized modifier go to e2.b_2.A with the o3.i_2 e, d and c setters. The key
            // hash is written through a8.d_2.r only when R is set or the value from N() differs
            // from compoundKey. Each such node is later closed by p(true).
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, columnPolicy, o3.i_2.e);
            e2.b_2.A($composer, localMap, o3.i_2.d);
            o3.h_2 setKeyHash = o3.i_2.f;
            if ($composer.R || !pa.j_2.a($composer.N(), compoundKey)) {
                a8.d_2.r(compoundKey, $composer, compoundKey, setKeyHash);
            }
            e2.b_2.A($composer, materialized, o3.i_2.c);
            // The caller's content is invoked first, with 6, so it sits above the text label in
            // the centred column.
            content.invoke($composer, Integer.valueOf(6));
            String text = name;
            // When assigned is true, the label becomes Texts.concat(name, " · 确认") and the color
            // switches from Palette.textSecondary to Palette.accent. When it is false, the plain
            // name is shown in the secondary color.
            if (assigned) {
                text = Texts.concat(name, " · 确认");
            }
            long color = assigned ? Palette.accent : Palette.textSecondary;
            long fontSize = q8.r_2.v(11);
            d6_2.b(text, androidx.compose.foundation.layout.a_2.m(base, 0.0F, 6, 0.0F, 0.0F, 13), color, fontSize, null,
                    null, 0L, null, 0L, 0, false, 1, 0, null, $composer, 3120, 3072, 122864);
            // Closes the column node opened by d0() above. The text call comes before it so the
            // label is placed inside the column.
            $composer.p(true);
        } else {
            $composer.T();
        }
        // This runs after either branch. When t() returns non-null, its d field receives a
        // ComposableWrapper built from the original arguments and the caller's $changed, not from
        // $dirty.
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new ComposableWrapper(name, assigned, onClick, content, $changed);
        }
    }

    // === 「已改」角标：标出手动改过归属的进球 ===
    public static final void editedBadge(q2.q_2 modifier, e2.s_2 $composer, int $changed, int $default) {
        $composer.b0(740580653);
        // Bit 1 of $default means the caller left out modifier. In that case $dirty gets 6 and
        // modifier is never compared, and inside the drawing branch the modifier is replaced by
        // q2.n_2.a. reelCard passes 0 for both $changed and $default, so its padded, aligned
        // modifier is always used.
        int modifierDefault = $default & 1;
        int $dirty;
        q2.q_2 badgeModifier = modifier;
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
        } else {
            $dirty = $changed | ($composer.f(modifier) ? 4 : 2);
        }
        // With $changed 0, a modifier that gives 2 makes ($dirty & 3) equal 2, so the second
        // argument is false and the badge is not redrawn. A modifier that gives 4 makes the masked
        // value 0, and the badge is redrawn.
        if ($composer.Q($dirty & 1, ($dirty & 3) != 2)) {
            if (modifierDefault != 0) {
                badgeModifier = q2.n_2.a;
            }
            long textColor = Palette.onAccent;
            long fontSize = q8.r_2.v(10);
            c4.t_2 weight = c4.t_2.Z;
            // The badge text is drawn on an accent-filled pill. The modifier is clipped by
            // r1.e_2.a(), filled with Palette.accent, then padded 6 horizontally and 1 vertically,
            // with bold weight c4.t_2.Z and size 10.
            d6_2.b("已改",
                    androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(g3.c_2.p(badgeModifier,
                    r1.e_2.a()), Palette.accent, x2.p_2.a_3), 6, 1), textColor, fontSize, weight, null, 0L, null, 0L,
                    0, false, 0, 0, null, $composer, 200070, 0, 131024);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            // badgeModifier is replaced only inside the drawing branch. After a drawing pass with
            // the default, the restart object therefore carries q2.n_2.a; after a skipped pass it
            // carries whatever the caller passed.
            scope.d = new ModifierLambda(badgeModifier, $changed, $default);
        }
    }

    // === 圆形头像框：选中时加描边 ===
    public static final void progressIndicator(float size, boolean center, m2.t_2 content, e2.s_2 $composer,
            int $changed) {
        $composer.b0(-895634157);
        int $dirty = $changed;
        // size, center and content are each tested only when their slot in $changed is empty.
        // filterBar passes 0x1b0 (0x180|0x30), so center and content are taken as given and only
        // size may be compared.
        if (($changed & 6) == 0) {
            $dirty |= $composer.c(size) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.g(center) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.h(content) ? 256 : 128;
        }
        // 147 is 0x93 and 146 is 0x92 (2+16+128), so the circle is drawn again when bit 0 is set
        // or any of the size, center and content checks produced its larger value.
        if ($composer.Q($dirty & 1, ($dirty & 147) != 146)) {
            q2.q_2 base = q2.n_2.a;
            q2.q_2 sized = androidx.compose.foundation.layout.c_2.l(base, size);
            r1.d_2 circle = r1.e_2.a;
            // The circle is clipped and filled with Palette.surface. When center is true, a 2.5
            // border in Palette.accent using the same circle shape is chained on with .e(...).
            // Otherwise base is chained, so a selected avatar and an unselected one differ only by
            // this border.
            q2.q_2 boxModifier = androidx.compose.foundation.a_2.b(g3.c_2.p(sized, circle), Palette.surface,
                    x2.p_2.a_3).e(center ? c0.j_2.n(base, (float) 2.5, Palette.accent, circle) : base);
            m3.f0_2 boxPolicy = l1.p_2.e(q2.b_2.W, false);
            int compoundKey = Long.hashCode($composer.S);
            v1_2 localMap = $composer.l();
            q2.q_2 materialized = q2.a_2.c($composer, boxModifier);
            o3.n_2 factory = o3.i_2.b;
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, boxPolicy, o3.i_2.e);
            e2.b_2.A($composer, localMap, o3.i_2.d);
            o3.h_2 setKeyHash = o3.i_2.f;
            if ($composer.R || !pa.j_2.a($composer.N(), compoundKey)) {
                a8.d_2.r(compoundKey, $composer, compoundKey, setKeyHash);
            }
            e2.b_2.A($composer, materialized, o3.i_2.c);
            // Shifting $dirty right by 6 and masking with 0xe moves content's bits from the 0x380
            // slot down to the first slot. With filterBar's 0x1b0, (0x1b0 >> 6) & 0xe is 6, so
            // content receives 6.
            content.invoke($composer, Integer.valueOf($dirty >> 6 & 0xe));
            $composer.p(true);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new ProgressLambda(size, center, content, $changed);
        }
    }

    // === 筛选条目：头像 + 名称 + 数量，选中时高亮 ===
    public static final void filterChip(String label, String count, boolean active, Function0 onClick,
            m2.t_2 content, e2.s_2 $composer, int $changed) {
        $composer.b0(-1263820046);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.f(label) ? 4 : 2;
        }
        // count, active and onClick are compared on every call, contributing 32/16, 256/128 and
        // 2048/1024. Only label can be skipped through $changed: filterBar's 24582 (0x6006)
        // presets label and the content slot, while 24576 (0x6000) presets only the content slot.
        $dirty |= ($composer.f(count) ? 32 : 16) | ($composer.g(active) ? 256 : 128)
                | ($composer.h(onClick) ? 2048 : 1024);
        // 9363 is 0x2493 and 9362 is 0x2492 (2+16+128+1024+8192). The 8192 bit only ever comes
        // from the caller's $changed, which filterBar always sets through 0x6000.
        if ($composer.Q($dirty & 1, ($dirty & 9363) != 9362)) {
            q2.g_2 centerHorizontally = q2.b_2.f0;
            Object cached = $composer.N();
            // The interaction source is kept in its slot. When N() returns e2.l_2.a, a new one
            // comes from a8.d_2.p($composer); otherwise the stored object is reused.
            k1.l_2 interactionSource = (k1.l_2) (cached == e2.l_2.a ? a8.d_2.p($composer) : cached);
            q2.n_2 base = q2.n_2.a;
            // The clickable uses that interaction source and onClick with flags 28, and wraps the
            // whole column: avatar content on top, then the text.
            q2.q_2 clickable = androidx.compose.foundation.a_2.e(base, interactionSource, null, false, null, onClick,
                    28);
            l1.w_2 columnPolicy = l1.u_2.a(l1.j_2.c, centerHorizontally, $composer, 48);
            int compoundKey = Long.hashCode($composer.S);
            v1_2 localMap = $composer.l();
            q2.q_2 materialized = q2.a_2.c($composer, clickable);
            o3.n_2 factory = o3.i_2.b;
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, columnPolicy, o3.i_2.e);
            e2.b_2.A($composer, localMap, o3.i_2.d);
            o3.h_2 setKeyHash = o3.i_2.f;
            if ($composer.R || !pa.j_2.a($composer.N(), compoundKey)) {
                a8.d_2.r(compoundKey, $composer, compoundKey, setKeyHash);
            }
            e2.b_2.A($composer, materialized, o3.i_2.c);
            content.invoke($composer, Integer.valueOf(6));
            x3.c_2 builder = new x3.c_2();
            // The text is built in two runs: label followed by a space in the default style, then
            // count inside a span styled with bold weight c4.t_2.Y and Fonts.numeric. For label
            // "全部" and count "12", this gives "全部 " followed by a bold "12".
            builder.b(label + " ");
            c4.m_2 numeric = Fonts.numeric;
            c4.t_2 bold = c4.t_2.Y;
            int index = builder.e(new x3.z_2(0L, 0L, bold, null, null, numeric, null, 0L, null, null, null, 0L,
                    null, null, 65499));
            // The index returned by e(...) is handed to d(index) in a finally block, so d runs
            // even when b(count) throws and the styled span is not left open on the builder.
            try {
                builder.b(count);
            } finally {
                builder.d(index);
            }
            x3.f_2 annotated = builder.f();
            // Only the overall text color shows selection: Palette.accent when active,
            // Palette.textSecondary otherwise. The count keeps its bold numeric span in both
            // cases.
            long color = active ? Palette.accent : Palette.textSecondary;
            long fontSize = q8.r_2.v(11);
            d6_2.c(annotated, androidx.compose.foundation.layout.a_2.m(base, 0.0F, 4, 0.0F, 0.0F, 13), color,
                    fontSize, null, null, 0L, 0L, 0, false, 1, 0, null, null, null, $composer, 3120, 3072, 253936);
            $composer.p(true);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new FileActionContent(label, count, active, onClick, content, $changed);
        }
    }

    // === 选球面板：标题栏、筛选条、进球网格 ===
    public static final void playerPicker(ReelState reel, CaptureSession session, SessionRepository repo,
            Function1 onPick, Function0 onClose, e2.s_2 $composer, int $changed) {
        $composer.b0(2106823585);
        // Only reel, session, repo and onPick are compared here, giving 4/2, 32/16, 256/128 and
        // 2048/1024. onClose's bits come only from $changed.
        int $dirty = $changed | ($composer.h(reel) ? 4 : 2) | ($composer.h(session) ? 32 : 16)
                | ($composer.h(repo) ? 256 : 128) | ($composer.h(onPick) ? 2048 : 1024);
        if ($composer.Q($dirty & 1, ($dirty & 9363) != 9362)) {
            // The grid state is created through n1.y_2.a. A ReelEffects(gridState, reel, null, 0)
            // is rebuilt whenever the grid state or reel differs, then passed to e2.b_2.f with
            // ba.n_2.a. The grid below receives the same gridState, so the effect and the grid
            // share one state.
            n1.w_2 gridState = n1.y_2.a($composer);
            boolean invalid = $composer.f(gridState) | $composer.h(reel);
            Object cached = $composer.N();
            e2.b1_2 empty = e2.l_2.a;
            if (invalid || cached == empty) {
                cached = new ReelEffects(gridState, reel, null, 0);
                $composer.k0(cached);
            }
            Function2 scrollEffect = (Function2) cached;
            e2.b_2.f($composer, ba.n_2.a, scrollEffect);
            q2.n_2 base = q2.n_2.a;
            // The panel is 300 wide with c_2.b chained on, filled with Palette.sheetBackground and
            // padded 14 on all sides. Its column spaces children 12 apart with alignment
            // q2.b_2.e0.
            q2.q_2 panelSize = androidx.compose.foundation.layout.c_2.p(base, 300)
                    .e(androidx.compose.foundation.layout.c_2.b);
            long background = Palette.sheetBackground;
            q.c0_2 rectangle = x2.p_2.a_3;
            q2.q_2 panel = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.a_2.b(panelSize, background, rectangle), 14);
            l1.w_2 columnPolicy = l1.u_2.a(l1.j_2.g(12), q2.b_2.e0, $composer, 6);
            int compoundKey = Long.hashCode($composer.S);
            v1_2 localMap = $composer.l();
            q2.q_2 materialized = q2.a_2.c($composer, panel);
            o3.n_2 factory = o3.i_2.b;
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            o3.h_2 setPolicy = o3.i_2.e;
            e2.b_2.A($composer, columnPolicy, setPolicy);
            o3.h_2 setLocals = o3.i_2.d;
            e2.b_2.A($composer, localMap, setLocals);
            o3.h_2 setKeyHash = o3.i_2.f;
            if ($composer.R || !pa.j_2.a($composer.N(), compoundKey)) {
                a8.d_2.r(compoundKey, $composer, compoundKey, setKeyHash);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A($composer, materialized, setModifier);
            q2.h_2 centerVertically = q2.b_2.c0;
            // The header row holds the "选球" title, a spacer built from l1.x0_2.a with base, and a
            // close button. The spacer sits between the title and the button.
            l1.w0_2 rowPolicy = l1.v0_2.a(l1.j_2.a, centerVertically, $composer, 48);
            int headerKey = Long.hashCode($composer.S);
            v1_2 headerLocals = $composer.l();
            q2.q_2 headerModifier = q2.a_2.c($composer, base);
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, rowPolicy, setPolicy);
            e2.b_2.A($composer, headerLocals, setLocals);
            if ($composer.R || !pa.j_2.a($composer.N(), headerKey)) {
                a8.d_2.r(headerKey, $composer, headerKey, setKeyHash);
            }
            e2.b_2.A($composer, headerModifier, setModifier);
            d6_2.b("选球", null, Palette.textPrimary, q8.r_2.v(17), c4.t_2.Y, null, 0L, null, 0L, 0, false, 0, 0,
                    null, $composer, 200070, 0, 131026);
            l1.c_2.b($composer, l1.x0_2.a(l1.x0_2.a, base));
            // The close button is a 28-size circle on Palette.surface that calls onClose. Its
            // 16-size icon from x1.b_2.b() carries "收起" as its description.
            q2.q_2 closeButton = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(g3.c_2.p(
                    androidx.compose.foundation.layout.c_2.l(base, 28), r1.e_2.a), Palette.surface, rectangle),
                    false, null, onClose, 7);
            m3.f0_2 boxPolicy = l1.p_2.e(q2.b_2.W, false);
            int closeKey = Long.hashCode($composer.S);
            v1_2 closeLocals = $composer.l();
            q2.q_2 closeModifier = q2.a_2.c($composer, closeButton);
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, boxPolicy, setPolicy);
            e2.b_2.A($composer, closeLocals, setLocals);
            if ($composer.R || !pa.j_2.a($composer.N(), closeKey)) {
                a8.d_2.r(closeKey, $composer, closeKey, setKeyHash);
            }
            e2.b_2.A($composer, closeModifier, setModifier);
            c3.f_2 closeIcon = x1.b_2.b();
            long iconTint = Palette.textSecondary;
            b2.i1_2.b(closeIcon, "收起", androidx.compose.foundation.layout.c_2.l(base, 16), iconTint, $composer, 3504,
                    0);
            // The first p(true) closes the close-button box; the second closes the header row
            // opened before it.
            $composer.p(true);
            $composer.p(true);
            HighlightFilter selected = reel.filter();
            // $dirty >> 3 realigns playerPicker's bits to filterBar's slots. session's 0x70
            // becomes 0xe, and repo's 0x380 becomes 0x70. onPick's 0x1c00 bits already match
            // filterBar's onSelect slot, and 0x180000 presets avatarSize. filter is not preset, so
            // filterBar compares it itself.
            int shifted = $dirty >> 3;
            // $default 432 is 0x1b0, which sets the modifier (0x10), scanning (0x20), padding
            // (0x80) and onAddMake (0x100) default bits but not 0x40. filterBar therefore uses
            // avatarSize 38, padding 0, scanning false, base modifier and no add button. Since 38
            // is below 44, its chips are spaced 10 apart.
            filterBar(session, repo, selected, onPick, null, false, 38, 0.0F, null, $composer,
                    shifted & 0x70 | (shifted & 0xe | 0x180000) | $dirty & 0x1c00, 432);
            // When the current reel has no segments, a hint line is shown above the grid. Both
            // branches open a group with their own key and close it with p(false), so the two
            // outcomes keep separate slots.
            if (reel.segments().isEmpty()) {
                $composer.Z(1257611739);
                d6_2.b("这个分类下还没有进球", null, Palette.textTertiary, q8.r_2.v(13), null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, $composer, 3462, 0, 131058);
                $composer.p(false);
            } else {
                $composer.Z(1257700151);
                $composer.p(false);
            }
            // The grid has n1.a_2(5) with 8 spacing in both directions. Its item builder
            // ReelCallbacks(reel, 0) is rebuilt only when reel differs; otherwise the stored
            // builder is reused.
            n1.a_2 columns = new n1.a_2(5);
            float spacing = 8;
            l1.g_2 rowSpacing = l1.j_2.g(spacing);
            l1.g_2 columnSpacing = l1.j_2.g(spacing);
            q2.q_2 gridModifier = l1.x_2.a();
            boolean reelChanged = $composer.h(reel);
            Object items = $composer.N();
            if (reelChanged || items == empty) {
                items = new ReelCallbacks(reel, 0);
                $composer.k0(items);
            }
            c0.j_2.c(columns, gridModifier, gridState, null, columnSpacing, rowSpacing, null, false, (Function1) items,
                    $composer, 1769472, 408);
            $composer.p(true);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            // The restart object receives reel cast to PlayerViewModel, so at run time reel must
            // be a PlayerViewModel or this cast throws ClassCastException.
            scope.d = new ActionLambda((PlayerViewModel) reel, session, repo, onPick, onClose, $changed);
        }
    }

    // === 模糊背景的一层：Android 12 及以上才做模糊 ===
    public static final void blurLayer(Bitmap bitmap, float height, float radius, float alpha, e2.s_2 $composer,
            int $changed) {
        $composer.b0(-513844716);
        // Only bitmap and height are compared; radius and alpha add no bits. blurredBackdrop
        // passes a $changed containing 0xd80, which sets the 128 and 1024 bits. A layer is then
        // skipped only when bitmap gave 2, height gave 16 and bit 0 is clear.
        int $dirty = $changed | ($composer.h(bitmap) ? 4 : 2) | ($composer.c(height) ? 32 : 16);
        if ($composer.Q($dirty & 1, ($dirty & 0x493) != 1170)) {
            // The blur effect is added only on SDK 31 or newer. On older devices each layer draws
            // the same sharp bitmap, with only its alpha step applied.
            boolean blurSupported = Build.VERSION.SDK_INT >= 31;
            q2.q_2 base = q2.n_2.a;
            // The outer box is full width and thumbHeight tall. Its graphics-layer block
            // SelectorFunction(17) and the AlphaDraw(alpha) draw block are each created once, when
            // their slot still equals e2.l_2.a, and are then reused.
            q2.q_2 layer = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0F), thumbHeight);
            Object cached = $composer.N();
            e2.b1_2 empty = e2.l_2.a;
            if (cached == empty) {
                cached = new app.state.SelectorFunction(17);
                $composer.k0(cached);
            }
            q2.q_2 layered = androidx.compose.ui.graphics.a_2.a(layer, (Function1) cached);
            Object alphaCached = $composer.N();
            if (alphaCached == empty) {
                alphaCached = new AlphaDraw(alpha);
                $composer.k0(alphaCached);
            }
            q2.q_2 drawn = androidx.compose.ui.draw.a_2.c(layered, (Function1) alphaCached);
            m3.f0_2 boxPolicy = l1.p_2.e(q2.b_2.i, false);
            int compoundKey = Long.hashCode($composer.S);
            v1_2 localMap = $composer.l();
            q2.q_2 materialized = q2.a_2.c($composer, drawn);
            o3.n_2 factory = o3.i_2.b;
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, boxPolicy, o3.i_2.e);
            e2.b_2.A($composer, localMap, o3.i_2.d);
            o3.h_2 setKeyHash = o3.i_2.f;
            if ($composer.R || !pa.j_2.a($composer.N(), compoundKey)) {
                a8.d_2.r(compoundKey, $composer, compoundKey, setKeyHash);
            }
            e2.b_2.A($composer, materialized, o3.i_2.c);
            x2.f_2 image = new x2.f_2(bitmap);
            // The image is full width and `height` tall, aligned with q2.b_2.T inside the
            // thumbHeight box. When height is larger than thumbHeight, the part outside the box
            // depends on the clip set by the caller.
            q2.q_2 imageSize = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0F), height);
            q2.i_2 alignment = q2.b_2.T;
            q2.q_2 aligned = androidx.compose.foundation.layout.b_2.a.a(imageSize, alignment);
            if (blurSupported) {
                float zero = 0;
                if (Float.compare(radius, zero) > 0) {
                    Float.compare(radius, zero);
                }
                // base receives a graphics layer built from u2.a_2(radius, radius, 0, true), using
                // the same radius on both axes. On API levels below 31, base stays q2.n_2.a.
                base = androidx.compose.ui.graphics.a_2.a(base, new u2.a_2(radius, radius, 0, true));
            }
            // The image modifier is the aligned size chain followed by base, so the blur layer,
            // when present, comes after sizing and alignment.
            ra.a_2.e(image, null, aligned.e(base), $composer, 24624);
            $composer.p(true);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new BitmapDrawLambda(bitmap, height, radius, alpha, $changed);
        }
    }

    // === 三层不同模糊和透明度叠出的背景 ===
    public static final void blurredBackdrop(Bitmap bitmap, float height, e2.s_2 $composer, int $changed) {
        $composer.b0(395605085);
        // 0x13 keeps bit 0 plus the 2 and 16 bits, and 18 is 2+16. The backdrop is redrawn when
        // bit 0 is set or when bitmap gave 4 or height gave 32.
        int $dirty = ($composer.h(bitmap) ? 4 : 2) | $changed | ($composer.c(height) ? 32 : 16);
        if ($composer.Q($dirty & 1, ($dirty & 0x13) != 18)) {
            // The container is full width, thumbHeight tall and passed through g3.c_2.q. blurLayer
            // boxes that are taller than this get the container's treatment at its edges.
            q2.q_2 backdrop = g3.c_2.q(androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.d(q2.n_2.a, 1.0F), thumbHeight));
            m3.f0_2 boxPolicy = l1.p_2.e(q2.b_2.i, false);
            int compoundKey = Long.hashCode($composer.S);
            v1_2 localMap = $composer.l();
            q2.q_2 materialized = q2.a_2.c($composer, backdrop);
            o3.n_2 factory = o3.i_2.b;
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, boxPolicy, o3.i_2.e);
            e2.b_2.A($composer, localMap, o3.i_2.d);
            o3.h_2 setKeyHash = o3.i_2.f;
            if ($composer.R || !pa.j_2.a($composer.N(), compoundKey)) {
                a8.d_2.r(compoundKey, $composer, compoundKey, setKeyHash);
            }
            e2.b_2.A($composer, materialized, o3.i_2.c);
            // Each layer receives bitmap's and height's bits from this function's $dirty, plus
            // 0xd80 for the slots it does not compare. For example, $dirty 0x12 gives 0x12 | 0xd80
            // = 0xd92.
            int layerChanged = $dirty & 0xe | 0xd80 | $dirty & 0x70;
            // Three layers are added in this order: radius 8 at full alpha, 20 at 0.78, and 36 at
            // 0.52. Each layer uses the same bitmap and height.
            blurLayer(bitmap, height, 8, 1.0F, $composer, layerChanged);
            blurLayer(bitmap, height, 20, 0.78F, $composer, layerChanged);
            blurLayer(bitmap, height, 36, 0.52F, $composer, layerChanged);
            $composer.p(true);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new FilterChipContent(bitmap, height, $changed);
        }
    }

    // === 进球归属：选球员、添加球员、设为未归属或删除 ===
    public static final void attributionSheet(CaptureSession session, ShotEvent event, int index,
            SessionRepository repo, boolean adding, Function1 onPick, Function0 onAddPlayer, Function0 onDelete,
            Function0 onClose, e2.s_2 $composer, int $changed) {
        q2.h_2 centerVertically = q2.b_2.c0;
        $composer.b0(-388111264);
        // Every parameter except onClose is compared, giving one bit pair each from 4/2 up to
        // 8388608/4194304. 0x2492493 against 38347922 (0x2492492) makes the sheet redraw when bit
        // 0 is set or any comparison gave its larger value.
        int $dirty = $changed | ($composer.h(session) ? 4 : 2) | ($composer.f(event) ? 32 : 16)
                | ($composer.d(index) ? 256 : 128) | ($composer.h(repo) ? 2048 : 1024)
                | ($composer.g(adding) ? 16384 : 8192) | ($composer.h(onPick) ? 131072 : 65536)
                | ($composer.h(onAddPlayer) ? 1048576 : 524288) | ($composer.h(onDelete) ? 8388608 : 4194304);
        if ($composer.Q($dirty & 1, ($dirty & 0x2492493) != 38347922)) {
            // Scored players come first, followed by the remaining players in their session order.
            // A player is kept in others only when its id matches no scored player's id under
            // pa.j_2.a. For players [A, B, C] and scored [C, A], others is [B], and both lists go
            // to ca.n_2.B0.
            List<SessionPlayer> scoredPlayers = session.getScoredPlayers();
            Iterable players = session.getPlayers();
            ArrayList others = new ArrayList<>();
            // 没进过球的球员排在进过球的球员之后
            playerLoop:
            for (Object item : players) {
                SessionPlayer player = (SessionPlayer) item;
                for (SessionPlayer scored : scoredPlayers) {
                    if (pa.j_2.a(scored.getId(), player.getId())) {
                        continue playerLoop;
                    }
                }
                others.add(item);
            }
            ArrayList ordered = ca.n_2.B0(scoredPlayers, others);
            q2.n_2 base = q2.n_2.a;
            // The sheet is full width, padded 20 horizontally and 24 at the bottom. Its column
            // spaces sections 14 apart with alignment q2.b_2.e0.
            q2.q_2 sheet = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0F), 20, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24, 7);
            float gap = 14;
            l1.w_2 columnPolicy = l1.u_2.a(l1.j_2.g(gap), q2.b_2.e0, $composer, 6);
            int compoundKey = Long.hashCode($composer.S);
            v1_2 localMap = $composer.l();
            q2.q_2 materialized = q2.a_2.c($composer, sheet);
            o3.n_2 factory = o3.i_2.b;
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            o3.h_2 setPolicy = o3.i_2.e;
            e2.b_2.A($composer, columnPolicy, setPolicy);
            o3.h_2 setLocals = o3.i_2.d;
            e2.b_2.A($composer, localMap, setLocals);
            o3.h_2 setKeyHash = o3.i_2.f;
            if ($composer.R || !pa.j_2.a($composer.N(), compoundKey)) {
                a8.d_2.r(compoundKey, $composer, compoundKey, setKeyHash);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A($composer, materialized, setModifier);
            l1.w0_2 headerPolicy = l1.v0_2.a(l1.j_2.a, centerVertically, $composer, 48);
            int headerKey = Long.hashCode($composer.S);
            v1_2 headerLocals = $composer.l();
            q2.q_2 headerModifier = q2.a_2.c($composer, base);
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, headerPolicy, setPolicy);
            e2.b_2.A($composer, headerLocals, setLocals);
            if ($composer.R || !pa.j_2.a($composer.N(), headerKey)) {
                a8.d_2.r(headerKey, $composer, headerKey, setKeyHash);
            }
            e2.b_2.A($composer, headerModifier, setModifier);
            // The title embeds index as given. For example, index 3 gives "第 3 球归属给".
            String title = "第 " + index + " 球归属给";
            long titleColor = Palette.textPrimary;
            long titleSize = q8.r_2.v(17);
            c4.t_2 bold = c4.t_2.Y;
            d6_2.b(title, null, titleColor, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, $composer,
                    200064, 0, 131026);
            l1.x0_2 rowScope = l1.x0_2.a;
            l1.c_2.b($composer, l1.x0_2.a(rowScope, base));
            long actionColor = Palette.action;
            long actionSize = q8.r_2.v(15);
            // "完成" is the only place that calls onClose in this sheet. The handler is wrapped
            // directly without a cached slot.
            d6_2.b("完成", androidx.compose.foundation.a_2.f(base, false, null, onClose, 7), actionColor, actionSize,
                    bold, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 200070, 0, 131024);
            $composer.p(true);
            // The player options sit in a horizontally scrollable row with the same 14 gap. The
            // scroll state comes from x.c_2.T($composer).
            q2.q_2 scrollRow = x.c_2.P(base, x.c_2.T($composer));
            l1.w0_2 listPolicy = l1.v0_2.a(l1.j_2.g(gap), q2.b_2.b0, $composer, 6);
            int listKey = Long.hashCode($composer.S);
            v1_2 listLocals = $composer.l();
            q2.q_2 listModifier = q2.a_2.c($composer, scrollRow);
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, listPolicy, setPolicy);
            e2.b_2.A($composer, listLocals, setLocals);
            if ($composer.R || !pa.j_2.a($composer.N(), listKey)) {
                a8.d_2.r(listKey, $composer, listKey, setKeyHash);
            }
            e2.b_2.A($composer, listModifier, setModifier);
            $composer.Z(-1329050532);
            int size = ordered.size();
            e2.b1_2 empty = e2.l_2.a;
            int ordinal = 0;
            // Players are numbered from 1 in ordered order, so the first scored player gets 1. The
            // ordinal < 0 branch calls a.a_2.W() and then throws; since ordinal starts at 0 and
            // only increases, it can fire only after ordinal has wrapped past Integer.MAX_VALUE.
            for (int position = 0; position < size; position++) {
                Object item = ordered.get(position);
                int number = ordinal + 1;
                if (ordinal < 0) {
                    a.a_2.W();
                    throw null;
                }
                SessionPlayer player = (SessionPlayer) item;
                String playerLabel = q.u_2.b(number, "球员");
                // An option is marked selected when the event's player id and the player's id
                // compare equal under pa.j_2.a. At most the options whose ids match
                // event.getPlayerId() show " · 确认".
                boolean selected = pa.j_2.a(event.getPlayerId(), player.getId());
                // Each pick handler c2_2(onPick, 3, player) is rebuilt when onPick's bits within
                // 0x70000 equal 131072 or when the player compares as changed. Otherwise the
                // stored handler is reused for that slot position.
                boolean pickChanged = (($dirty & 0x70000) == 131072) | $composer.f(player);
                Object pick = $composer.N();
                if (pickChanged || pick == empty) {
                    pick = new c2_2(onPick, 3, player);
                    $composer.k0(pick);
                }
                // Each option passes 3072 so playerItem skips its content comparison. The avatar
                // is built from AttributedAvatar(repo, session, player, event) under key
                // 1742811443.
                playerItem(playerLabel, selected, (Function0) pick,
                        m2.y_2.d(1742811443, new AttributedAvatar(repo, session, player, event), $composer), $composer,
                        3072);
                ordinal = number;
            }
            $composer.p(false);
            // The add handler depends on onAddPlayer's bits (0x380000 equal to 1048576) and
            // adding's bits (0xe000 equal to 16384). When either holds, a new
            // ConditionalAction(onAddPlayer, adding) replaces the stored one.
            int addChanged = (($dirty & 0x380000) == 1048576 ? 1 : 0) | (($dirty & 0xe000) == 16384 ? 1 : 0);
            Object add = $composer.N();
            if (addChanged != 0 || add == empty) {
                add = new ConditionalAction(onAddPlayer, adding);
                $composer.k0(add);
            }
            // "添加球员" is never shown as selected. Its content is LoadingIndicatorContent(adding),
            // and 3126 presets the name, assigned and content slots.
            playerItem("添加球员", false, (Function0) add, m2.y_2.d(-2051414117, new LoadingIndicatorContent(adding), $composer),
                    $composer, 3126);
            // "未归属" is marked selected only when the event has a null player id. Its avatar is
            // MultiLambda(event, 7).
            boolean unassigned = event.getPlayerId() == null;
            // This handler depends only on onPick, so the same FilterChoiceAction(onPick, 0) is kept
            // across event changes.
            int clearChanged = ($dirty & 0x70000) == 131072 ? 1 : 0;
            Object clear = $composer.N();
            if (clearChanged != 0 || clear == empty) {
                clear = new FilterChoiceAction(onPick, 0);
                $composer.k0(clear);
            }
            playerItem("未归属", unassigned, (Function0) clear,
                    m2.y_2.d(407700612, new MultiLambda(event, 7), $composer), $composer, 3078);
            // Closes the scrolling options row so the footer below starts on a new line of the
            // column.
            $composer.p(true);
            // The footer row pairs the hint "选中即保存，并标记「已改」" with the delete action. The x0_2
            // spacer between them sits between the hint and the red "不是进球，删除" text.
            l1.w0_2 footerPolicy = l1.v0_2.a(l1.j_2.a, centerVertically, $composer, 48);
            int footerKey = Long.hashCode($composer.S);
            v1_2 footerLocals = $composer.l();
            q2.q_2 footerModifier = q2.a_2.c($composer, base);
            o3.n_2 footerFactory = o3.i_2.b;
            $composer.d0();
            if ($composer.R) {
                $composer.k(footerFactory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, footerPolicy, o3.i_2.e);
            e2.b_2.A($composer, footerLocals, o3.i_2.d);
            o3.h_2 footerKeyHash = o3.i_2.f;
            if ($composer.R || !pa.j_2.a($composer.N(), footerKey)) {
                a8.d_2.r(footerKey, $composer, footerKey, footerKeyHash);
            }
            e2.b_2.A($composer, footerModifier, o3.i_2.c);
            d6_2.b("选中即保存，并标记「已改」", null, Palette.textTertiary, q8.r_2.v(13), null, null, 0L, null, 0L, 0, false,
                    0, 0, null, $composer, 3462, 0, 131058);
            l1.c_2.b($composer, l1.x0_2.a(rowScope, base));
            long dangerColor = Palette.danger;
            long deleteSize = q8.r_2.v(13);
            c4.t_2 deleteWeight = c4.t_2.Y;
            // Deletion runs onDelete directly from a clickable text in Palette.danger with bold
            // weight.
            d6_2.b("不是进球，删除", androidx.compose.foundation.a_2.f(base, false, null, onDelete, 7), dangerColor,
                    deleteSize, deleteWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 200070, 0, 131024);
            // The first p(true) closes the footer row; the second closes the sheet column.
            $composer.p(true);
            $composer.p(true);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new AttributionRestart(session, event, index, repo, adding, onPick, onAddPlayer, onDelete,
                    onClose, $changed);
        }
    }

    // === 筛选条：全部、未归属、各球员；可选「识别中」和手动添加进球 ===
    public static final void filterBar(CaptureSession session, SessionRepository repo, HighlightFilter filter,
            Function1 onSelect, q2.q_2 modifier, boolean scanning, float avatarSize, float padding,
            Function0 onAddMake, e2.s_2 $composer, int $changed, int $default) {
        q2.g_2 centerHorizontally = q2.b_2.f0;
        $composer.b0(-1909971419);
        int $dirty = $changed;
        // The first slots are session (6), repo (0x30), filter (0x380) and onSelect (0x1c00); only
        // session and repo can be preset through $changed. The optional parameters follow:
        // modifier 0x10, scanning 0x20, avatarSize 0x40, padding 0x80 and onAddMake 0x100 in
        // $default. A defaulted slot gets both of its bits set in $dirty.
        if (($changed & 6) == 0) {
            $dirty |= $composer.h(session) ? 4 : 2;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.h(repo) ? 32 : 16;
        }
        $dirty |= ($composer.f(filter) ? 256 : 128) | ($composer.h(onSelect) ? 2048 : 1024);
        int modifierDefault = $default & 0x10;
        q2.q_2 barModifier = modifier;
        if (modifierDefault != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= $composer.f(modifier) ? 16384 : 8192;
        }
        int scanningDefault = $default & 0x20;
        if (scanningDefault != 0) {
            $dirty |= 0x30000;
        } else {
            $dirty |= $composer.g(scanning) ? 131072 : 65536;
        }
        int sizeDefault = $default & 0x40;
        if (sizeDefault != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty |= $composer.c(avatarSize) ? 1048576 : 524288;
        }
        int paddingDefault = $default & 0x80;
        if (paddingDefault != 0) {
            $dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            $dirty |= $composer.c(padding) ? 8388608 : 4194304;
        }
        int addDefault = $default & 0x100;
        if (addDefault != 0) {
            $dirty |= 0x6000000;
        } else {
            $dirty |= $composer.h(onAddMake) ? 67108864 : 33554432;
        }
        Function0 onAdd;
        // 0x2492493 covers bit 0 and the low bit of each of the nine three-bit slots. The bar is
        // redrawn unless bit 0 is clear and each slot carries its 2-style bit. For example, a
        // $dirty holding 0x20 for repo already makes the masked value differ from 38347922.
        if ($composer.Q($dirty & 1, ($dirty & 0x2492493) != 38347922)) {
            q2.n_2 base = q2.n_2.a;
            // Defaults are applied only inside the drawing branch: base modifier, scanning false,
            // avatarSize 52, padding 0 and no add button.
            if (modifierDefault != 0) {
                barModifier = base;
            }
            if (scanningDefault != 0) {
                scanning = false;
            }
            if (sizeDefault != 0) {
                avatarSize = 52;
            }
            if (paddingDefault != 0) {
                padding = 0;
            }
            onAdd = addDefault != 0 ? null : onAddMake;
            // The row is full width, scrolls horizontally with state from x.c_2.T, and is padded
            // horizontally by `padding`.
            q2.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(x.c_2.P(
                    androidx.compose.foundation.layout.c_2.d(barModifier, 1.0F), x.c_2.T($composer)), padding, 2);
            // Chip spacing is 10 when avatarSize is below 44 and 14 otherwise. playerPicker's 38
            // gives 10, and the default 52 gives 14. A NaN size compares as greater, so it also
            // gives 14.
            l1.w0_2 rowPolicy = l1.v0_2.a(l1.j_2.g(Float.compare(avatarSize, 44) < 0 ? (float) 10 : 14),
                    q2.b_2.d0, $composer, 48);
            int compoundKey = Long.hashCode($composer.S);
            v1_2 localMap = $composer.l();
            q2.q_2 materialized = q2.a_2.c($composer, rowModifier);
            o3.n_2 factory = o3.i_2.b;
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, rowPolicy, o3.i_2.e);
            e2.b_2.A($composer, localMap, o3.i_2.d);
            o3.h_2 setKeyHash = o3.i_2.f;
            if ($composer.R || !pa.j_2.a($composer.N(), compoundKey)) {
                a8.d_2.r(compoundKey, $composer, compoundKey, setKeyHash);
            }
            e2.b_2.A($composer, materialized, o3.i_2.c);
            // The "全部" chip counts every make event in the session. It is marked selected when
            // filter equals HighlightFilter.All.INSTANCE.
            String allCount = String.valueOf(session.getMakeEvents().size());
            boolean allSelected = filter.equals(HighlightFilter.All.INSTANCE);
            // The All and Unassigned handlers are rebuilt only when onSelect's bits equal 2048.
            // They are FilterChoiceAction(onSelect, 1) and FilterChoiceAction(onSelect, 2);
            // attributionSheet uses the 0 variant with onPick.
            int selectBits = $dirty & 0x1c00;
            int allChanged = selectBits == 2048 ? 1 : 0;
            Object all = $composer.N();
            e2.b1_2 empty = e2.l_2.a;
            if (allChanged != 0 || all == empty) {
                all = new FilterChoiceAction(onSelect, 1);
                $composer.k0(all);
            }
            filterChip("全部", allCount, allSelected, (Function0) all,
                    m2.y_2.d(-1447694633, new FilterChipContent(avatarSize, filter, 0), $composer), $composer, 24582);
            HighlightFilter.Unassigned unassigned = HighlightFilter.Unassigned.INSTANCE;
            // The unassigned count comes from session.makes(Unassigned).size(), so it reflects the
            // same filter the chip selects.
            String unassignedCount = String.valueOf(session.makes(unassigned).size());
            boolean unassignedSelected = filter.equals(unassigned);
            int unassignedChanged = selectBits == 2048 ? 1 : 0;
            Object none = $composer.N();
            if (unassignedChanged != 0 || none == empty) {
                none = new FilterChoiceAction(onSelect, 2);
                $composer.k0(none);
            }
            filterChip("未归属", unassignedCount, unassignedSelected, (Function0) none,
                    m2.y_2.d(-1053651250, new FilterChipContent(avatarSize, filter, 1), $composer), $composer, 24582);
            $composer.Z(880087167);
            // One chip is added per scored player, numbered from 1 in getScoredPlayers() order.
            // The same wrap-around guard as in attributionSheet throws only after the counter has
            // wrapped.
            Iterator<SessionPlayer> iterator = session.getScoredPlayers().iterator();
            int ordinal = 0;
            while (iterator.hasNext()) {
                SessionPlayer player = iterator.next();
                int number = ordinal + 1;
                if (ordinal < 0) {
                    a.a_2.W();
                    throw null;
                }
                // A fresh HighlightFilter.Player is built for each player on every pass. Selection
                // and the chip count both use it, through filter.equals and session.makes.
                HighlightFilter.Player playerFilter = new HighlightFilter.Player(player.getId());
                String label = q.u_2.b(number, "球员");
                String count = q.u_2.b(session.makes(playerFilter).size(), "×");
                boolean selected = filter.equals(playerFilter);
                // The per-player handler c2_2(onSelect, 5, playerFilter) is rebuilt when
                // onSelect's bits are 2048 or when the new playerFilter compares as changed
                // against the stored one.
                boolean pickChanged = (selectBits == 2048) | $composer.f(playerFilter);
                Object pick = $composer.N();
                if (pickChanged || pick == empty) {
                    pick = new c2_2(onSelect, 5, playerFilter);
                    $composer.k0(pick);
                }
                filterChip(label, count, selected, (Function0) pick,
                        m2.y_2.d(2003046155, new PlayerChipAvatar(repo, session, player, avatarSize, filter,
                        playerFilter), $composer), $composer, 24576);
                ordinal = number;
            }
            $composer.p(false);
            // While scanning, an extra column is shown after the player chips. It holds a
            // ReelUiSingletons.scanningAvatar circle without a border and the "识别中" label.
            if (scanning) {
                $composer.Z(1513265288);
                l1.w_2 columnPolicy = l1.u_2.a(l1.j_2.c, centerHorizontally, $composer, 48);
                int scanKey = Long.hashCode($composer.S);
                v1_2 scanLocals = $composer.l();
                q2.q_2 scanModifier = q2.a_2.c($composer, base);
                o3.n_2 scanFactory = o3.i_2.b;
                $composer.d0();
                if ($composer.R) {
                    $composer.k(scanFactory);
                } else {
                    $composer.n0();
                }
                e2.b_2.A($composer, columnPolicy, o3.i_2.e);
                e2.b_2.A($composer, scanLocals, o3.i_2.d);
                o3.h_2 scanKeyHash = o3.i_2.f;
                if ($composer.R || !pa.j_2.a($composer.N(), scanKey)) {
                    a8.d_2.r(scanKey, $composer, scanKey, scanKeyHash);
                }
                e2.b_2.A($composer, scanModifier, o3.i_2.c);
                // $dirty >> 18 & 0xe moves avatarSize's 0x180000 bits into progressIndicator's
                // first slot. With the default size, 0x180000 >> 18 is 6, so the size is not
                // compared again; 0x1b0 presets the other two slots.
                progressIndicator(avatarSize, false, ReelUiSingletons.scanningAvatar, $composer,
                        $dirty >> 18 & 0xe | 0x1b0);
                long hintColor = Palette.textTertiary;
                long hintSize = q8.r_2.v(11);
                d6_2.b("识别中", androidx.compose.foundation.layout.a_2.m(base, 0.0F, 4, 0.0F, 0.0F, 13), hintColor,
                        hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 3510, 0, 131056);
                $composer.p(true);
                $composer.p(false);
            } else {
                $composer.Z(1513650649);
                $composer.p(false);
            }
            // The manual add column appears only when an onAddMake was passed. It is a clickable
            // column with a circle of avatarSize, a 1.5 border in Palette.action, the w7.f_2.d()
            // icon described as "手动添加进球", and the label "进球".
            if (onAdd != null) {
                $composer.Z(1513716741);
                q2.q_2 addClick = androidx.compose.foundation.a_2.f(base, false, null, onAdd, 7);
                l1.w_2 columnPolicy = l1.u_2.a(l1.j_2.c, centerHorizontally, $composer, 48);
                int addKey = Long.hashCode($composer.S);
                v1_2 addLocals = $composer.l();
                q2.q_2 addModifier = q2.a_2.c($composer, addClick);
                o3.n_2 addFactory = o3.i_2.b;
                $composer.d0();
                if ($composer.R) {
                    $composer.k(addFactory);
                } else {
                    $composer.n0();
                }
                o3.h_2 setPolicy = o3.i_2.e;
                e2.b_2.A($composer, columnPolicy, setPolicy);
                o3.h_2 setLocals = o3.i_2.d;
                e2.b_2.A($composer, addLocals, setLocals);
                o3.h_2 addKeyHash = o3.i_2.f;
                if ($composer.R || !pa.j_2.a($composer.N(), addKey)) {
                    a8.d_2.r(addKey, $composer, addKey, addKeyHash);
                }
                o3.h_2 setModifier = o3.i_2.c;
                e2.b_2.A($composer, addModifier, setModifier);
                q2.q_2 circle = androidx.compose.foundation.layout.c_2.l(base, avatarSize);
                long actionColor = Palette.action;
                x2.r0_2 brush = new x2.r0_2(actionColor);
                r1.d_2 circleShape = r1.e_2.a;
                q2.q_2 bordered = c0.j_2.n(circle, (float) 1.5, actionColor, circleShape);
                m3.f0_2 boxPolicy = l1.p_2.e(q2.b_2.W, false);
                int circleKey = Long.hashCode($composer.S);
                v1_2 circleLocals = $composer.l();
                q2.q_2 circleModifier = q2.a_2.c($composer, bordered);
                $composer.d0();
                if ($composer.R) {
                    $composer.k(addFactory);
                } else {
                    $composer.n0();
                }
                e2.b_2.A($composer, boxPolicy, setPolicy);
                e2.b_2.A($composer, circleLocals, setLocals);
                if ($composer.R || !pa.j_2.a($composer.N(), circleKey)) {
                    a8.d_2.r(circleKey, $composer, circleKey, addKeyHash);
                }
                e2.b_2.A($composer, circleModifier, setModifier);
                b2.i1_2.b(w7.f_2.d(), "手动添加进球", null, actionColor, $composer, 3120, 4);
                $composer.p(true);
                long labelSize = q8.r_2.v(11);
                d6_2.b("进球", androidx.compose.foundation.layout.a_2.m(base, 0.0F, 4, 0.0F, 0.0F, 13), actionColor,
                        labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 3510, 0, 131056);
                $composer.p(true);
                $composer.p(false);
            } else {
                $composer.Z(1514360921);
                $composer.p(false);
            }
            // Closes the scrollable row. The scanning and add groups above were each closed by
            // their own p(false).
            $composer.p(true);
        } else {
            $composer.T();
            // When drawing is skipped, onAdd takes the caller's onAddMake so the restart object
            // carries the original value rather than a default.
            onAdd = onAddMake;
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new HighlightsScreenContent(session, repo, filter, onSelect, barModifier, scanning, avatarSize, padding,
                    onAdd, $changed, $default);
        }
    }

    // === 进球卡片：封面 + 序号 + 时间码或「循环中」+ 说明 ===
    public static final void reelCard(File file, ShotEvent event, int label, String highlighted, boolean player,
            q2.q_2 modifier, e2.s_2 $composer, int $changed) {
        $composer.b0(2128437761);
        // Every parameter is compared, from file (4/2) to modifier (131072/65536). 74899 is
        // 0x12493 and 74898 is 0x12492, so the card redraws when any comparison gave its larger
        // value.
        int $dirty = $changed | ($composer.h(file) ? 4 : 2) | ($composer.f(event) ? 32 : 16)
                | ($composer.d(label) ? 256 : 128) | ($composer.f(highlighted) ? 2048 : 1024)
                | ($composer.g(player) ? 16384 : 8192) | ($composer.f(modifier) ? 131072 : 65536);
        if ($composer.Q($dirty & 1, ($dirty & 74899) != 74898)) {
            String path = file.getPath();
            double time = event.getTEvent();
            boolean pathChanged = $composer.f(path);
            // The event time is tracked in its own slot, read with F(). When the stored Double
            // equals time, timeChanged is false; otherwise l0(time) records the new value. For
            // example, 12.5 stored and 12.5 now counts as unchanged, while a NaN time never equals
            // itself and always counts as changed.
            Object previous = $composer.F();
            boolean timeChanged;
            if (previous instanceof Double && time == ((Number) previous).doubleValue()) {
                timeChanged = false;
            } else {
                $composer.l0(time);
                timeChanged = true;
            }
            boolean invalid = pathChanged | timeChanged;
            Object cached = $composer.N();
            e2.b1_2 empty = e2.l_2.a;
            // The thumbnail is decoded again only when the path string or the event time changed,
            // or the slot is still e2.l_2.a. A null result for a missing file is stored as well,
            // so a null bitmap does not trigger another decode on later passes.
            if (invalid || cached == empty) {
                double frameTime = event.getTEvent();
                // A missing file gives a null initial bitmap and skips the decode. An existing
                // file is decoded at the event time with 320 passed to getThumbnail.
                if (!file.exists()) {
                    cached = null;
                } else {
                    cached = ThumbnailLoader.getThumbnail(file, frameTime, 320);
                }
                $composer.k0(cached);
            }
            Bitmap initial = (Bitmap) cached;
            String keyPath = file.getPath();
            Double timeKey = event.getTEvent();
            // The background loader FrameLoadTask(file, event, null, 9) is rebuilt when event's
            // bits within 0x70 equal 32 or when file compares as changed.
            boolean loadChanged = (($dirty & 0x70) == 32) | $composer.h(file);
            Object task = $composer.N();
            if (loadChanged || task == empty) {
                task = new FrameLoadTask(file, event, null, 9);
                $composer.k0(task);
            }
            // thumb starts from the synchronously decoded bitmap. It is keyed by the path and the
            // boxed event time and fed by the loader task; its current value decides below whether
            // the image is drawn.
            b3_2 thumb = e2.b_2.w(initial, keyPath, timeKey, (Function2) task, $composer, 0);
            r1.d_2 shape = r1.e_2.b(12);
            // The card is full width with aspect 1.3333334 (4:3), clipped to a rounded shape of 12
            // and filled with Palette.surface. When player is true, a 2.5 accent border with the
            // same shape is chained on.
            q2.q_2 clipped = g3.c_2.p(androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), 1.3333334F), shape);
            long surface = Palette.surface;
            q.c0_2 rectangle = x2.p_2.a_3;
            q2.q_2 filled = androidx.compose.foundation.a_2.b(clipped, surface, rectangle);
            q2.n_2 base = q2.n_2.a;
            q2.q_2 cardModifier = filled.e(player ? c0.j_2.n(base, (float) 2.5, Palette.accent, shape) : base);
            q2.i_2 topStart = q2.b_2.i;
            m3.f0_2 boxPolicy = l1.p_2.e(topStart, false);
            int compoundKey = Long.hashCode($composer.S);
            v1_2 localMap = $composer.l();
            q2.q_2 materialized = q2.a_2.c($composer, cardModifier);
            o3.n_2 factory = o3.i_2.b;
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            o3.h_2 setPolicy = o3.i_2.e;
            e2.b_2.A($composer, boxPolicy, setPolicy);
            o3.h_2 setLocals = o3.i_2.d;
            e2.b_2.A($composer, localMap, setLocals);
            o3.h_2 setKeyHash = o3.i_2.f;
            if ($composer.R || !pa.j_2.a($composer.N(), compoundKey)) {
                a8.d_2.r(compoundKey, $composer, compoundKey, setKeyHash);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A($composer, materialized, setModifier);
            Bitmap loaded = (Bitmap) thumb.getValue();
            // With no bitmap yet, only the surface fill shows. Both branches open and close their
            // own keyed group, so the image keeps stable slots when it appears.
            if (loaded == null) {
                $composer.Z(-348025883);
                $composer.p(false);
            } else {
                $composer.Z(-348025882);
                ra.a_2.e(new x2.f_2(loaded), null, androidx.compose.foundation.layout.c_2.c, $composer, 25008);
                $composer.p(false);
            }
            q2.i_2 bottom = q2.b_2.Z;
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // The bottom scrim is full width and 34 tall. Its brush comes from q.c0_2.e over
            // transparent and black at 0.6, which keeps white footer text readable over bright
            // frames.
            q2.q_2 scrim = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.d(boxScope.a(base, bottom), 1.0F), 34);
            x2.t_2[] colors = new x2.t_2[2];
            long transparent = x2.t_2.f;
            colors[0] = new x2.t_2(transparent);
            long black = x2.t_2.b;
            long shade = x2.t_2.c(black, 0.6F);
            colors[1] = new x2.t_2(shade);
            l1.p_2.a(androidx.compose.foundation.a_2.a(scrim, q.c0_2.e(a.a_2.J(colors))), $composer, 0);
            String number = String.valueOf(label);
            long white = x2.t_2.c;
            c4.m_2 numeric = Fonts.numeric;
            c4.t_2 bold = c4.t_2.Y;
            long numberSize = q8.r_2.v(12);
            q2.q_2 topLeft = boxScope.a(base, topStart);
            float inset = 5;
            // The shot number sits in a top-start pill: inset 5, clipped by r1.e_2.a(), black at
            // 0.55 behind it, padded 7 by 1, white bold numeric text at size 12.
            q2.q_2 pill = androidx.compose.foundation.a_2.b(g3.c_2.p(
                    androidx.compose.foundation.layout.a_2.i(topLeft, inset), r1.e_2.a()), x2.t_2.c(black, 0.55F),
                    rectangle);
            float horizontalPadding = 7;
            float verticalPadding = 1;
            d6_2.b(number, androidx.compose.foundation.layout.a_2.j(pill, horizontalPadding, verticalPadding), white,
                    numberSize, bold, numeric, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1772928, 0, 130960);
            // Shots whose attribution was changed by hand get editedBadge at alignment q2.b_2.U
            // with the same 5 inset.
            if (event.getManualAttribution()) {
                $composer.Z(-347110049);
                editedBadge(androidx.compose.foundation.layout.a_2.i(boxScope.a(base, q2.b_2.U), inset), $composer, 0,
                        0);
                $composer.p(false);
            } else {
                $composer.Z(-347021637);
                $composer.p(false);
            }
            // The footer row is aligned to the bottom, full width, and padded 7 horizontally and 5
            // vertically, so it sits on the scrim.
            q2.q_2 footer = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.d(
                    boxScope.a(base, bottom), 1.0F), horizontalPadding, inset);
            q2.h_2 centerVertically = q2.b_2.c0;
            l1.w0_2 rowPolicy = l1.v0_2.a(l1.j_2.a, centerVertically, $composer, 48);
            int footerKey = Long.hashCode($composer.S);
            v1_2 footerLocals = $composer.l();
            q2.q_2 footerModifier = q2.a_2.c($composer, footer);
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, rowPolicy, setPolicy);
            e2.b_2.A($composer, footerLocals, setLocals);
            if ($composer.R || !pa.j_2.a($composer.N(), footerKey)) {
                a8.d_2.r(footerKey, $composer, footerKey, setKeyHash);
            }
            e2.b_2.A($composer, footerModifier, setModifier);
            // The card that is currently playing shows a "循环中" pill instead of its time code.
            // Other cards show x.c_2.J applied to getTEvent() in bold numeric white.
            if (player) {
                $composer.Z(-621543961);
                long loopColor = Palette.onAccent;
                long loopSize = q8.r_2.v(10);
                c4.t_2 loopWeight = c4.t_2.Z;
                d6_2.b("循环中",
                        androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(g3.c_2.p(base,
                        r1.e_2.a()), Palette.accent, rectangle), 6, verticalPadding), loopColor, loopSize, loopWeight,
                        null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 200070, 0, 131024);
                $composer.p(false);
            } else {
                $composer.Z(-621113867);
                d6_2.b(x.c_2.J(event.getTEvent()), null, white, q8.r_2.v(12), bold, numeric, 0L, null, 0L, 0, false, 0,
                        0, null, $composer, 1772928, 0, 130962);
                $composer.p(false);
            }
            l1.c_2.b($composer, l1.x0_2.a(l1.x0_2.a, base));
            // highlighted is optional and shown only when non-null. $dirty >> 9 & 0xe moves its
            // 0x1c00 bits into the text call's first slot; for example, 0x800 becomes 4.
            if (highlighted != null) {
                $composer.Z(-620770883);
                d6_2.b(highlighted, null, x2.t_2.c(white, 0.85F), q8.r_2.v(10), null, null, 0L, null, 0L, 0, false, 1,
                        0, null, $composer, $dirty >> 9 & 0xe | 0xd80, 3072, 122866);
                $composer.p(false);
            } else {
                $composer.Z(-620653641);
                $composer.p(false);
            }
            // The first p(true) closes the footer row and the second closes the card box.
            $composer.p(true);
            $composer.p(true);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new FileActionContent(file, event, label, highlighted, player, modifier, $changed);
        }
    }

    // === 成片全屏对话框 ===
    public static final void reelDialog(ReelState reel, CaptureSession session, SessionRepository repo,
            Function1 onFilter, Function1 onStep, Function0 onClose, e2.s_2 $composer, int $changed) {
        $composer.b0(1177525624);
        // Every parameter is compared, with onClose in the 0x70000 slot. 0x12493 against 74898
        // decides, as in reelCard, whether the dialog content is rebuilt.
        int $dirty = $changed | ($composer.h(reel) ? 4 : 2) | ($composer.h(session) ? 32 : 16)
                | ($composer.h(repo) ? 256 : 128) | ($composer.h(onFilter) ? 2048 : 1024)
                | ($composer.h(onStep) ? 16384 : 8192) | ($composer.h(onClose) ? 131072 : 65536);
        if ($composer.Q($dirty & 1, (0x12493 & $dirty) != 74898)) {
            // The Context is read from the Android composition local so the orientation effect can
            // act on it.
            Context context = (Context) $composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = $composer.h(context);
            Object cached = $composer.N();
            e2.b1_2 empty = e2.l_2.a;
            // OrientationLockEffect is rebuilt only when the Context changes.
            if (contextChanged || cached == empty) {
                cached = new OrientationLockEffect(context, 1);
                $composer.k0(cached);
            }
            Function1 orientationEffect = (Function1) cached;
            // The orientation effect is passed to e2.b_2.d together with ba.n_2.a.
            e2.b_2.d(ba.n_2.a, orientationEffect, $composer);
            // The sheet starts closed. Its state object is created once and shared with
            // SessionScreenContent.
            Object sheetCached = $composer.N();
            if (sheetCached == empty) {
                sheetCached = e2.b_2.u(Boolean.FALSE);
                $composer.k0(sheetCached);
            }
            e2.g1_2 sheetOpen = (e2.g1_2) sheetCached;
            // $dirty >> 15 & 0xe moves onClose's 0x70000 bits into the first slot of x.c_2.h,
            // which also receives onClose itself and n4.p_2(true, false, false, false). The
            // content casts reel to media.HighlightReelPlayer, so reel must be one at run time.
            x.c_2.h(onClose, new n4.p_2(true, false, false, false),
                    m2.y_2.d(-536278513, new SessionScreenContent((media.HighlightReelPlayer) reel, onStep, session, repo, onFilter, onClose,
                    sheetOpen), $composer), $composer, $dirty >> 15 & 0xe | 0x1b0);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new SessionScreenLambda((PlayerViewModel) reel, session, repo, onFilter, onStep, onClose, $changed);
        }
    }

    // === 成片播放器：封面占位、控件显隐动画 ===
    public static final void reelPlayer(ReelState reel, File file, boolean numberVisible, float pointDiff,
            float slowMoOffsetPt, Function1 onStep, Function0 onFullscreen, q2.q_2 modifier, e2.s_2 $composer,
            int $changed) {
        $composer.b0(1667216434);
        // reel, file, numberVisible, pointDiff, slowMoOffsetPt and onStep are compared.
        // onFullscreen and modifier contribute only what the caller put in $changed. 0x492493
        // against 4793490 (0x492492) gates the rebuild.
        int $dirty = $changed | ($composer.h(reel) ? 4 : 2) | ($composer.h(file) ? 32 : 16)
                | ($composer.g(numberVisible) ? 256 : 128) | ($composer.c(pointDiff) ? 2048 : 1024)
                | ($composer.c(slowMoOffsetPt) ? 16384 : 8192) | ($composer.h(onStep) ? 131072 : 65536);
        if ($composer.Q($dirty & 1, (0x492493 & $dirty) != 4793490)) {
            boolean pathChanged = $composer.f(file.getPath());
            Object cached = $composer.N();
            e2.b1_2 empty = e2.l_2.a;
            // The poster decode is keyed only by the path string. A new File object with the same
            // path keeps the cached bitmap, and a null result for a missing file is kept too.
            if (pathChanged || cached == empty) {
                // The poster is the frame at 0.0 with 640 passed to getThumbnail. A missing file
                // gives null.
                if (!file.exists()) {
                    cached = null;
                } else {
                    cached = ThumbnailLoader.getThumbnail(file, 0.0, 640);
                }
                $composer.k0(cached);
            }
            Bitmap poster = (Bitmap) cached;
            String path = file.getPath();
            boolean fileChanged = $composer.h(file);
            Object loader = $composer.N();
            if (fileChanged || loader == empty) {
                // BitmapLoader(file, null, 1) is rebuilt when the File object compares as changed.
                // posterState starts from the decoded poster and is keyed by the path.
                loader = new BitmapLoader(file, null, 1);
                $composer.k0(loader);
            }
            e2.g1_2 posterState = e2.b_2.v(poster, path, (Function2) loader, $composer, 0);
            // Three holders are created once and then shared with the content: showControls starts
            // true, interactions starts at 0, and advanced starts false.
            Object controlsCached = $composer.N();
            if (controlsCached == empty) {
                controlsCached = e2.b_2.u(Boolean.TRUE);
                $composer.k0(controlsCached);
            }
            e2.g1_2 showControls = (e2.g1_2) controlsCached;
            Object interactionsCached = $composer.N();
            if (interactionsCached == empty) {
                interactionsCached = new app.capture.MutableIntHolder(0);
                $composer.k0(interactionsCached);
            }
            e2.n1_2 interactions = (e2.n1_2) interactionsCached;
            Object advancedCached = $composer.N();
            if (advancedCached == empty) {
                advancedCached = e2.b_2.u(Boolean.FALSE);
                $composer.k0(advancedCached);
            }
            e2.g1_2 advanced = (e2.g1_2) advancedCached;
            // The controls' alpha animates toward 1 when showControls is true and toward 0
            // otherwise. It uses f1.e_2.n(280, 6, null) and the label "reelControls".
            b3_2 controlsAlpha = f1.g_2.a(((Boolean) showControls.getValue()).booleanValue() ? 1.0F : 0.0F,
                    f1.e_2.n(280, 6, null), "reelControls", $composer, 3120, 20);
            Boolean controlsValue = (Boolean) showControls.getValue();
            Integer interactionCount = interactions.i();
            Boolean advancedValue = (Boolean) advanced.getValue();
            Object hideCached = $composer.N();
            if (hideCached == empty) {
                hideCached = new ReelEffects(showControls, advanced, null, 1);
                $composer.k0(hideCached);
            }
            // The current controls flag, interaction count and advanced flag go to e2.b_2.g
            // together with ReelEffects(showControls, advanced, null, 1). That effect is created
            // once and receives the same holders the content updates.
            e2.b_2.g(controlsValue, interactionCount, advancedValue, (Function2) hideCached, $composer);
            // The player box fills the width of modifier. Its content gets every state holder,
            // each cast to the app.capture types, so the content and the hide effect work on the
            // same objects.
            l1.c_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), null,
                    m2.y_2.d(-935395428, new HighlightPreviewContent(numberVisible, (PlayerViewModel) reel, onStep, pointDiff,
                    slowMoOffsetPt, (app.capture.CallbackHolder) controlsAlpha, (app.capture.MutableState) posterState,
                    (app.capture.MutableState) showControls, (app.capture.MutableIntHolder) interactions, onFullscreen,
                    (app.capture.MutableState) advanced), $composer),
                    $composer, 3072, 6);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new FilePreviewContent((PlayerViewModel) reel, file, numberVisible, pointDiff, slowMoOffsetPt, onStep, onFullscreen,
                    modifier, $changed);
        }
    }

    // === 播放按钮；需要时提示未连接 Wi‑Fi ===
    public static final void playButton(ReelState reel, float size, q2.q_2 modifier, Function0 onTap,
            e2.s_2 $composer, int $changed, int $default) {
        $composer.b0(-782966901);
        // Only reel is always compared. The 0x180 and 0xc00 slots hold modifier and onTap, and
        // size has no check of its own. 1171 against 1170 gates redrawing as in playerItem.
        int $dirty = ($composer.h(reel) ? 4 : 2) | $changed;
        int modifierDefault = $default & 4;
        q2.q_2 buttonModifier = modifier;
        if (modifierDefault != 0) {
            $dirty |= 0x180;
        } else {
            $dirty |= $composer.f(modifier) ? 256 : 128;
        }
        int tapDefault = $default & 8;
        Function0 tap = onTap;
        if (tapDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= $composer.h(onTap) ? 2048 : 1024;
        }
        if ($composer.Q($dirty & 1, ($dirty & 1171) != 1170)) {
            q2.n_2 base = q2.n_2.a;
            if (modifierDefault != 0) {
                buttonModifier = base;
            }
            e2.b1_2 empty = e2.l_2.a;
            // Without onTap, a stored e2.f0_2(11) is used so that ActionRunner still receives a
            // Function0.
            if (tapDefault != 0) {
                Object cached = $composer.N();
                if (cached == empty) {
                    cached = new e2.f0_2(11);
                    $composer.k0(cached);
                }
                tap = (Function0) cached;
            }
            q2.g_2 centerHorizontally = q2.b_2.f0;
            l1.w_2 columnPolicy = l1.u_2.a(l1.j_2.c, centerHorizontally, $composer, 48);
            int compoundKey = Long.hashCode($composer.S);
            v1_2 localMap = $composer.l();
            q2.q_2 materialized = q2.a_2.c($composer, buttonModifier);
            o3.n_2 factory = o3.i_2.b;
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, columnPolicy, o3.i_2.e);
            e2.b_2.A($composer, localMap, o3.i_2.d);
            o3.h_2 setKeyHash = o3.i_2.f;
            if ($composer.R || !pa.j_2.a($composer.N(), compoundKey)) {
                a8.d_2.r(compoundKey, $composer, compoundKey, setKeyHash);
            }
            e2.b_2.A($composer, materialized, o3.i_2.c);
            // The play-circle vector is built once from its path commands and stored in the static
            // x.u0_2.b. Later calls find it non-null and reuse it. The same build-once pattern is
            // used for the skip and volume icons in playbackControls.
            c3.f_2 icon = x.u0_2.b;
            if (icon == null) {
                c3.e_2 builder = new c3.e_2("Filled.PlayCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                x2.r0_2 fill = new x2.r0_2(x2.t_2.b);
                c3.g_2 path = new c3.g_2(0);
                path.q(12.0F, 2.0F);
                path.h(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                path.s(4.48F, 10.0F, 10.0F, 10.0F);
                path.s(10.0F, -4.48F, 10.0F, -10.0F);
                path.r(17.52F, 2.0F, 12.0F, 2.0F);
                path.f();
                path.q(9.5F, 16.5F);
                path.v(-9.0F);
                path.p(7.0F, 4.5F);
                path.o(9.5F, 16.5F);
                path.f();
                c3.e_2.a(builder, path.i, fill, null, 1.0F, 2, 1.0F);
                icon = builder.b();
                x.u0_2.b = icon;
            }
            long white = x2.t_2.c;
            long tint = x2.t_2.c(white, 0.92F);
            // The icon is a circle of the given size. Tapping runs ActionRunner(tap, reel, 0),
            // which is rebuilt when onTap's bits equal 2048 or reel compares as changed.
            q2.q_2 circle = g3.c_2.p(androidx.compose.foundation.layout.c_2.l(base, size), r1.e_2.a);
            boolean tapChanged = (($dirty & 0x1c00) == 2048) | $composer.h(reel);
            Object click = $composer.N();
            if (tapChanged || click == empty) {
                click = new ActionRunner(tap, (PlayerViewModel) reel, 0);
                $composer.k0(click);
            }
            b2.i1_2.b(icon, "播放", androidx.compose.foundation.a_2.f(circle, false, null, (Function0) click, 7), tint,
                    $composer, 3120, 0);
            // The Wi-Fi hint appears below the button only while reel.needsWifiHint holds true. It
            // is drawn as a translucent black pill with top margin 8 and padding 10 by 4.
            if ((Boolean) reel.needsWifiHint.getValue()) {
                $composer.Z(136296610);
                long hintSize = q8.r_2.v(12);
                d6_2.b("未连接 Wi\u2011Fi · 点击播放",
                        androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(g3.c_2.p(
                        androidx.compose.foundation.layout.a_2.m(base, 0.0F, 8, 0.0F, 0.0F, 13), r1.e_2.a()),
                        x2.t_2.c(x2.t_2.b, 0.5F), x2.p_2.a_3), 10, 4), white, hintSize, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, $composer, 3462, 0, 131056);
                $composer.p(false);
            } else {
                $composer.Z(136674593);
                $composer.p(false);
            }
            $composer.p(true);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new ModifierContentLambda((PlayerViewModel) reel, size, buttonModifier, tap, $changed, $default);
        }
    }

    // === 播放控制区：上一球（可选）/ 播·暂 / 下一球（可选）+ 进度条 + 时间码 + 静音 + 全屏（可选） ===
    public static final void playbackControls(ReelState reel, boolean large, Function1 onStep,
            Function0 onFullscreen, Function0 onInteract, Function1 onScrub, e2.s_2 $composer, int $changed,
            int $default) {
        // Both holders are read before b0. muted is reel.readyState cast to e2.q1_2, which
        // requires reel to be a PlayerViewModel, and index is the reel's current segment index.
        e2.q1_2 muted = (e2.q1_2) ((PlayerViewModel) reel).readyState;
        e2.n1_2 index = reel.index;
        $composer.b0(331529689);
        // reel and onStep are always compared. large uses only the caller's 0x30 bits, and
        // onFullscreen, onInteract and onScrub are compared unless defaulted by $default bits 8,
        // 0x10 and 0x20.
        int $dirty = ($composer.h(reel) ? 4 : 2) | $changed | ($composer.h(onStep) ? 256 : 128);
        int fullscreenDefault = $default & 8;
        Function0 fullscreen = onFullscreen;
        if (fullscreenDefault != 0) {
            $dirty |= 0xc00;
        } else {
            $dirty |= $composer.h(onFullscreen) ? 2048 : 1024;
        }
        int interactDefault = $default & 0x10;
        Function0 interact = onInteract;
        if (interactDefault != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= $composer.h(onInteract) ? 16384 : 8192;
        }
        int scrubDefault = $default & 0x20;
        Function1 scrub = onScrub;
        if (scrubDefault != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= $composer.h(onScrub) ? 131072 : 65536;
        }
        if ($composer.Q($dirty & 1, ($dirty & 74899) != 74898)) {
            // Defaults are resolved inside the drawing branch: no fullscreen button, an
            // e2.f0_2(11) interaction callback, and a SelectorFunction(16) scrub callback, each
            // created once.
            if (fullscreenDefault != 0) {
                fullscreen = null;
            }
            e2.b1_2 empty = e2.l_2.a;
            if (interactDefault != 0) {
                Object cached = $composer.N();
                if (cached == empty) {
                    cached = new e2.f0_2(11);
                    $composer.k0(cached);
                }
                interact = (Function0) cached;
            }
            if (scrubDefault != 0) {
                Object cached = $composer.N();
                if (cached == empty) {
                    cached = new app.state.SelectorFunction(16);
                    $composer.k0(cached);
                }
                scrub = (Function1) cached;
            }
            // dragging starts false and is shared by both ScrubAction handlers. The time label
            // below reads it.
            Object draggingCached = $composer.N();
            if (draggingCached == empty) {
                draggingCached = e2.b_2.u(Boolean.FALSE);
                $composer.k0(draggingCached);
            }
            e2.g1_2 dragging = (e2.g1_2) draggingCached;
            q2.h_2 centerVertically = q2.b_2.c0;
            // large switches the bar's dimensions: spacing 10 or 6, height 44 or 36, corner 14 or
            // 12, and horizontal padding 12 or 6. The bar is drawn over black at 0.5.
            l1.g_2 spacing = l1.j_2.g(large ? (float) 10 : 6);
            q2.n_2 base = q2.n_2.a;
            q2.q_2 bar = g3.c_2.p(androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0F), large ? 44 : 36),
                    r1.e_2.b(large ? (float) 14 : 12));
            long black = x2.t_2.b;
            q2.q_2 barPadded = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(bar,
                    x2.t_2.c(black, 0.5F), x2.p_2.a_3), large ? 12 : 6, 0.0F, 2);
            l1.w0_2 rowPolicy = l1.v0_2.a(spacing, centerVertically, $composer, 48);
            int compoundKey = Long.hashCode($composer.S);
            v1_2 localMap = $composer.l();
            q2.q_2 materialized = q2.a_2.c($composer, barPadded);
            o3.n_2 factory = o3.i_2.b;
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, rowPolicy, o3.i_2.e);
            e2.b_2.A($composer, localMap, o3.i_2.d);
            o3.h_2 setKeyHash = o3.i_2.f;
            if ($composer.R || !pa.j_2.a($composer.N(), compoundKey)) {
                a8.d_2.r(compoundKey, $composer, compoundKey, setKeyHash);
            }
            e2.b_2.A($composer, materialized, o3.i_2.c);
            // The previous and next buttons exist only in the large layout. Each runs
            // StepAction(interact, onStep, direction), rebuilt when onInteract's bits equal 16384
            // or onStep's bits equal 256. Direction is 0 for previous and 1 for next.
            if (large) {
                $composer.Z(-1944690505);
                c3.f_2 previousIcon = x1.b_2.b;
                if (previousIcon == null) {
                    c3.e_2 builder = new c3.e_2("Filled.SkipPrevious", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    x2.r0_2 fill = new x2.r0_2(black);
                    c3.g_2 path = new c3.g_2(0);
                    path.q(6.0F, 6.0F);
                    path.n(2.0F);
                    path.v(12.0F);
                    path.o(6.0F, 18.0F);
                    path.f();
                    path.q(9.5F, 12.0F);
                    path.p(8.5F, 6.0F);
                    path.o(18.0F, 6.0F);
                    path.f();
                    c3.e_2.a(builder, path.i, fill, null, 1.0F, 2, 1.0F);
                    previousIcon = builder.b();
                    x1.b_2.b = previousIcon;
                }
                int previousChanged = (($dirty & 0xe000) == 16384 ? 1 : 0) | (($dirty & 0x380) == 256 ? 1 : 0);
                Object previous = $composer.N();
                if (previousChanged != 0 || previous == empty) {
                    previous = new StepAction(interact, onStep, 0);
                    $composer.k0(previous);
                }
                labeledIconButton(432, previousIcon, $composer, "上一个进球", (Function0) previous, large);
                $composer.p(false);
            } else {
                $composer.Z(-155746267);
                $composer.p(false);
            }
            // The icon and its description follow reel.isPlaying() on each redraw: "暂停" while
            // playing, "播放" otherwise. Tapping runs ActionRunner(interact, reel, 2).
            c3.f_2 playIcon = reel.isPlaying() ? wa.g_2.c() : x.r0_2.h();
            String playLabel = reel.isPlaying() ? "暂停" : "播放";
            int interactBits = $dirty & 0xe000;
            boolean playChanged = (interactBits == 16384) | $composer.h(reel);
            Object play = $composer.N();
            if (playChanged || play == empty) {
                play = new ActionRunner(interact, (PlayerViewModel) reel, 2);
                $composer.k0(play);
            }
            labeledIconButton(384, playIcon, $composer, playLabel, (Function0) play, large);
            if (large) {
                $composer.Z(-1944677614);
                c3.f_2 nextIcon = x1.a_2.b;
                if (nextIcon == null) {
                    c3.e_2 builder = new c3.e_2("Filled.SkipNext", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    x2.r0_2 fill = new x2.r0_2(black);
                    c3.g_2 path = new c3.g_2(0);
                    path.q(6.0F, 18.0F);
                    path.p(8.5F, -6.0F);
                    path.o(6.0F, 6.0F);
                    path.v(12.0F);
                    path.f();
                    path.q(16.0F, 6.0F);
                    path.v(12.0F);
                    path.n(2.0F);
                    path.u(6.0F);
                    path.n(-2.0F);
                    path.f();
                    c3.e_2.a(builder, path.i, fill, null, 1.0F, 2, 1.0F);
                    nextIcon = builder.b();
                    x1.a_2.b = nextIcon;
                }
                int nextChanged = (interactBits == 16384 ? 1 : 0) | (($dirty & 0x380) == 256 ? 1 : 0);
                Object next = $composer.N();
                if (nextChanged != 0 || next == empty) {
                    next = new StepAction(interact, onStep, 1);
                    $composer.k0(next);
                }
                labeledIconButton(432, nextIcon, $composer, "下一个进球", (Function0) next, large);
                $composer.p(false);
            } else {
                $composer.Z(-155351451);
                $composer.p(false);
            }
            // Example: segments of 4000, 6000 and 5000 ms give a total of 15000. In single-loop
            // mode with index 1, the total is 6000. When ca.n_2.m0 yields null for the index, the
            // total falls back to 0.
            long position = reel.positionMs();
            boolean looping = reel.isSingleLoop();
            long total;
            // 单球循环时进度按当前这一球算，否则按所有进球的总长
            if (looping) {
                List segments = reel.segments();
                Segment current = (Segment) ca.n_2.m0(index.i(), segments);
                total = current != null ? current.durationMs() : 0L;
            } else {
                Iterator iterator = reel.segments().iterator();
                total = 0L;
                while (iterator.hasNext()) {
                    total = ((Segment) iterator.next()).durationMs() + total;
                }
            }
            // Drag start and drag end are ScrubAction(scrub, reel, dragging, 0) and
            // ScrubAction(scrub, reel, dragging, 1). Both are rebuilt when onScrub's bits equal
            // 131072 or reel differs. Drag moves go to ReelCallbacks(reel, 3), which depends on
            // reel alone.
            int scrubBits = 0x70000 & $dirty;
            boolean startChanged = (scrubBits == 131072) | $composer.h(reel);
            Object start = $composer.N();
            if (startChanged || start == empty) {
                start = new ScrubAction(scrub, (PlayerViewModel) reel, dragging, 0);
                $composer.k0(start);
            }
            Function0 onDragStart = (Function0) start;
            boolean seekChanged = $composer.h(reel);
            Object seek = $composer.N();
            if (seekChanged || seek == empty) {
                seek = new ReelCallbacks(reel, 3);
                $composer.k0(seek);
            }
            Function1 onDrag = (Function1) seek;
            boolean endChanged = (scrubBits == 131072) | $composer.h(reel);
            Object end = $composer.N();
            if (endChanged || end == empty) {
                end = new ScrubAction(scrub, (PlayerViewModel) reel, dragging, 1);
                $composer.k0(end);
            }
            progressBar(position, total, onDragStart, onDrag, (Function0) end, l1.x0_2.a(l1.x0_2.a, base), $composer,
                    0);
            String timeText;
            // While dragging in full-reel mode with at least one segment, the label shows the
            // segment number and the position. For index 1 of 3 at 12400 ms, this is "第 2/3 个 · "
            // followed by x.c_2.J(12.4).
            if ((Boolean) dragging.getValue() && !reel.isSingleLoop() && !reel.segments().isEmpty()) {
                int number = index.i() + 1;
                int count = reel.segments().size();
                String current = x.c_2.J(reel.positionMs() / 1000.0);
                timeText = q.u_2.e("第 ", number, "/", count, " 个 · ").append(current).toString();
            } else {
                // Otherwise the label is position / length. The length is computed the same way as
                // total above, so both the bar and the text use one length, divided by 1000.0 to
                // get seconds.
                String current = x.c_2.J(reel.positionMs() / 1000.0);
                long length = 0L;
                if (reel.isSingleLoop()) {
                    List segments = reel.segments();
                    Segment segment = (Segment) ca.n_2.m0(index.i(), segments);
                    if (segment != null) {
                        length = segment.durationMs();
                    }
                } else {
                    Iterator iterator = reel.segments().iterator();
                    while (iterator.hasNext()) {
                        length = ((Segment) iterator.next()).durationMs() + length;
                    }
                }
                timeText = a8.d_2.i(current, "/", x.c_2.J(length / 1000.0));
            }
            long timeColor = x2.t_2.c(x2.t_2.c, 0.85F);
            c4.m_2 numeric = Fonts.numeric;
            d6_2.b(timeText, null, timeColor, q8.r_2.v(12), null, numeric, 0L, null, 0L, 0, false, 1, 0, null,
                    $composer, 1576320, 3072, 122802);
            c3.f_2 soundIcon;
            // When muted holds true, the button shows the VolumeOff vector and "打开声音". Otherwise
            // it shows VolumeUp and "静音". Tapping runs ActionRunner(interact, reel, 3) in both
            // cases.
            if ((Boolean) muted.getValue()) {
                soundIcon = x1.c_2.c;
                if (soundIcon == null) {
                    c3.e_2 builder = new c3.e_2("Filled.VolumeOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    x2.r0_2 fill = new x2.r0_2(black);
                    c3.g_2 path = new c3.g_2(0);
                    path.q(16.5F, 12.0F);
                    path.i(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                    path.v(2.21F);
                    path.p(2.45F, 2.45F);
                    path.i(0.03F, -0.2F, 0.05F, -0.41F, 0.05F, -0.63F);
                    path.f();
                    path.q(19.0F, 12.0F);
                    path.i(0.0F, 0.94F, -0.2F, 1.82F, -0.54F, 2.64F);
                    path.p(1.51F, 1.51F);
                    path.h(20.63F, 14.91F, 21.0F, 13.5F, 21.0F, 12.0F);
                    path.i(0.0F, -4.28F, -2.99F, -7.86F, -7.0F, -8.77F);
                    path.v(2.06F);
                    path.i(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
                    path.f();
                    path.q(4.27F, 3.0F);
                    path.o(3.0F, 4.27F);
                    path.o(7.73F, 9.0F);
                    path.o(3.0F, 9.0F);
                    path.v(6.0F);
                    path.n(4.0F);
                    path.p(5.0F, 5.0F);
                    path.v(-6.73F);
                    path.p(4.25F, 4.25F);
                    path.i(-0.67F, 0.52F, -1.42F, 0.93F, -2.25F, 1.18F);
                    path.v(2.06F);
                    path.i(1.38F, -0.31F, 2.63F, -0.95F, 3.69F, -1.81F);
                    path.o(19.73F, 21.0F);
                    path.o(21.0F, 19.73F);
                    path.p(-9.0F, -9.0F);
                    path.o(4.27F, 3.0F);
                    path.f();
                    path.q(12.0F, 4.0F);
                    path.o(9.91F, 6.09F);
                    path.o(12.0F, 8.18F);
                    path.o(12.0F, 4.0F);
                    path.f();
                    c3.e_2.a(builder, path.i, fill, null, 1.0F, 2, 1.0F);
                    soundIcon = builder.b();
                    x1.c_2.c = soundIcon;
                }
            } else {
                soundIcon = x3.n_2.b;
                if (soundIcon == null) {
                    c3.e_2 builder = new c3.e_2("Filled.VolumeUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    x2.r0_2 fill = new x2.r0_2(black);
                    c3.g_2 path = new c3.g_2(0);
                    path.q(3.0F, 9.0F);
                    path.v(6.0F);
                    path.n(4.0F);
                    path.p(5.0F, 5.0F);
                    path.o(12.0F, 4.0F);
                    path.o(7.0F, 9.0F);
                    path.o(3.0F, 9.0F);
                    path.f();
                    path.q(16.5F, 12.0F);
                    path.i(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                    path.v(8.05F);
                    path.i(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
                    path.f();
                    path.q(14.0F, 3.23F);
                    path.v(2.06F);
                    path.i(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
                    path.s(-2.11F, 5.85F, -5.0F, 6.71F);
                    path.v(2.06F);
                    path.i(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
                    path.s(-2.99F, -7.86F, -7.0F, -8.77F);
                    path.f();
                    c3.e_2.a(builder, path.i, fill, null, 1.0F, 2, 1.0F);
                    soundIcon = builder.b();
                    x3.n_2.b = soundIcon;
                }
            }
            String soundLabel = ((Boolean) muted.getValue()).booleanValue() ? "打开声音" : "静音";
            boolean interactChanged = interactBits == 16384;
            boolean muteChanged = $composer.h(reel) | interactChanged;
            Object mute = $composer.N();
            if (muteChanged || mute == empty) {
                mute = new ActionRunner(interact, (PlayerViewModel) reel, 3);
                $composer.k0(mute);
            }
            labeledIconButton(384, soundIcon, $composer, soundLabel, (Function0) mute, large);
            // The fullscreen button appears only when a callback was passed. Its handler
            // c2_2(interact, 4, fullscreen) is rebuilt when onInteract's or onFullscreen's bits
            // say so.
            if (fullscreen != null) {
                $composer.Z(-154101500);
                c3.f_2 fullscreenIcon = x1.b_2.c();
                int fullscreenChanged = (interactBits == 16384 ? 1 : 0) | (($dirty & 0x1c00) == 2048 ? 1 : 0);
                Object toggle = $composer.N();
                if (fullscreenChanged != 0 || toggle == empty) {
                    toggle = new c2_2(interact, 4, fullscreen);
                    $composer.k0(toggle);
                }
                labeledIconButton(432, fullscreenIcon, $composer, "横屏全屏", (Function0) toggle, large);
                $composer.p(false);
            } else {
                $composer.Z(-153946779);
                $composer.p(false);
            }
            $composer.p(true);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            // The restart object carries the resolved fullscreen, interact and scrub values, so a
            // skipped pass stores the callbacks that were actually in use.
            scope.d = new FilterSheetLambda((PlayerViewModel) reel, large, onStep, fullscreen, interact, scrub, $changed, $default);
        }
    }

    // === 圆形图标按钮 ===
    public static final void labeledIconButton(int $changed, c3.f_2 icon, e2.s_2 $composer, String content,
            Function0 onClick, boolean enabled) {
        $composer.b0(997799824);
        int $dirty = $changed;
        // The slots are icon 6, content 48, enabled 384 and onClick 3072. Callers pass 432
        // (384+48), which skips the enabled and content checks, or 384, which skips only enabled,
        // because the play and mute labels change with state.
        if (($changed & 6) == 0) {
            $dirty |= $composer.f(icon) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.f(content) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.g(enabled) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.h(onClick) ? 2048 : 1024;
        }
        if ($composer.Q($dirty & 1, ($dirty & 1171) != 1170)) {
            // enabled receives playbackControls' large flag. The button is 32 with a 20 icon when
            // true, and 26 with a 17 icon when false; the icon is always white.
            float size = enabled ? (float) 32 : 26;
            q2.n_2 base = q2.n_2.a;
            q2.q_2 button = androidx.compose.foundation.a_2.f(g3.c_2.p(
                    androidx.compose.foundation.layout.c_2.l(base, size), r1.e_2.a), false, null, onClick, 7);
            m3.f0_2 boxPolicy = l1.p_2.e(q2.b_2.W, false);
            int compoundKey = Long.hashCode($composer.S);
            v1_2 localMap = $composer.l();
            q2.q_2 materialized = q2.a_2.c($composer, button);
            o3.n_2 factory = o3.i_2.b;
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, boxPolicy, o3.i_2.e);
            e2.b_2.A($composer, localMap, o3.i_2.d);
            o3.h_2 setKeyHash = o3.i_2.f;
            if ($composer.R || !pa.j_2.a($composer.N(), compoundKey)) {
                a8.d_2.r(compoundKey, $composer, compoundKey, setKeyHash);
            }
            e2.b_2.A($composer, materialized, o3.i_2.c);
            long white = x2.t_2.c;
            b2.i1_2.b(icon, content, androidx.compose.foundation.layout.c_2.l(base, enabled ? 20 : 17), white,
                    $composer, $dirty & 0x70 | ($dirty & 0xe | 0xc00), 0);
            $composer.p(true);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new ComposeActionLambda(icon, content, enabled, onClick, $changed);
        }
    }

    // === 单球循环时显示「单球循环」提示和「播放全部」按钮 ===
    public static final void loopSection(ReelState reel, Function0 onToggle, e2.s_2 $composer, int $changed,
            int $default) {
        $composer.b0(-87675384);
        // reel is always compared. onToggle is tested only when neither its $default bit 2 nor its
        // 0x30 slot in $changed is set. 19 (0x13) against 18 gates drawing.
        int $dirty = $changed | ($composer.h(reel) ? 4 : 2);
        int toggleDefault = $default & 2;
        Function0 toggle = onToggle;
        if (toggleDefault != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= $composer.h(onToggle) ? 32 : 16;
        }
        if ($composer.Q($dirty & 1, ($dirty & 19) != 18)) {
            e2.b1_2 empty = e2.l_2.a;
            if (toggleDefault != 0) {
                Object cached = $composer.N();
                if (cached == empty) {
                    cached = new e2.f0_2(11);
                    $composer.k0(cached);
                }
                toggle = (Function0) cached;
            }
            // Outside single-loop mode nothing is drawn. The scope still gets a DispatchLambda (last
            // argument 0) before the early return.
            if (!reel.isSingleLoop()) {
                a2_2 scope = $composer.t();
                if (scope != null) {
                    scope.d = new DispatchLambda(reel, toggle, $changed, $default, 0);
                }
                // Returning here skips the restart assignment at the end, so each call sets
                // scope.d exactly once, with 0 or 1 as the last DispatchLambda argument.
                return;
            }
            l1.g_2 spacing = l1.j_2.g(6);
            q2.h_2 centerVertically = q2.b_2.c0;
            l1.w0_2 rowPolicy = l1.v0_2.a(spacing, centerVertically, $composer, 54);
            int compoundKey = Long.hashCode($composer.S);
            v1_2 localMap = $composer.l();
            q2.n_2 base = q2.n_2.a;
            q2.q_2 materialized = q2.a_2.c($composer, base);
            o3.n_2 factory = o3.i_2.b;
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            o3.h_2 setPolicy = o3.i_2.e;
            e2.b_2.A($composer, rowPolicy, setPolicy);
            o3.h_2 setLocals = o3.i_2.d;
            e2.b_2.A($composer, localMap, setLocals);
            o3.h_2 setKeyHash = o3.i_2.f;
            if ($composer.R || !pa.j_2.a($composer.N(), compoundKey)) {
                a8.d_2.r(compoundKey, $composer, compoundKey, setKeyHash);
            }
            o3.h_2 setModifier = o3.i_2.c;
            e2.b_2.A($composer, materialized, setModifier);
            long labelColor = x2.t_2.c(x2.t_2.c, 0.8F);
            long labelSize = q8.r_2.v(11);
            q2.q_2 pillShape = g3.c_2.p(base, r1.e_2.a());
            long pillColor = x2.t_2.c(x2.t_2.b, 0.5F);
            q.c0_2 rectangle = x2.p_2.a_3;
            // The "单球循环" label is a pill of black at 0.5 padded 8 by 4. It sits 6 apart from the
            // accent "播放全部" button.
            d6_2.b("单球循环",
                    androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(pillShape, pillColor,
                    rectangle), 8, 4), labelColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    $composer, 3462, 0, 131056);
            q2.q_2 accentPill = androidx.compose.foundation.a_2.b(g3.c_2.p(base, r1.e_2.a()), Palette.accent,
                    rectangle);
            // The button's handler ActionRunner(toggle, reel, 1) is rebuilt when reel compares as
            // changed or when onToggle's bits equal 32.
            boolean toggleChanged = ($dirty & 0x70) == 32;
            boolean invalid = $composer.h(reel) | toggleChanged;
            Object click = $composer.N();
            if (invalid || click == empty) {
                click = new ActionRunner(toggle, (PlayerViewModel) reel, 1);
                $composer.k0(click);
            }
            q2.q_2 button = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(accentPill,
                    false, null, (Function0) click, 7), 10, 5);
            l1.w0_2 buttonPolicy = l1.v0_2.a(l1.j_2.a, centerVertically, $composer, 48);
            int buttonKey = Long.hashCode($composer.S);
            v1_2 buttonLocals = $composer.l();
            q2.q_2 buttonModifier = q2.a_2.c($composer, button);
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, buttonPolicy, setPolicy);
            e2.b_2.A($composer, buttonLocals, setLocals);
            if ($composer.R || !pa.j_2.a($composer.N(), buttonKey)) {
                a8.d_2.r(buttonKey, $composer, buttonKey, setKeyHash);
            }
            e2.b_2.A($composer, buttonModifier, setModifier);
            c3.f_2 playIcon = x.r0_2.h();
            long onAccent = Palette.onAccent;
            b2.i1_2.b(playIcon, null, androidx.compose.foundation.layout.c_2.l(base, 14), onAccent, $composer, 3504, 0);
            d6_2.b("播放全部", null, onAccent, q8.r_2.v(12), c4.t_2.Y, null, 0L, null, 0L, 0, false, 0, 0, null,
                    $composer, 200070, 0, 131026);
            // The first p(true) closes the button row and the second closes the outer row.
            $composer.p(true);
            $composer.p(true);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new DispatchLambda(reel, toggle, $changed, $default, 1);
        }
    }

    // === 可拖动的进度条：拖动时加粗 ===
    public static final void progressBar(long currentTime, long totalTime, Function0 onDragStart, Function1 onDrag,
            Function0 onDragEnd, q2.q_2 modifier, e2.s_2 $composer, int $changed) {
        $composer.b0(-60509819);
        // All six parameters are compared, with currentTime and totalTime via e(...). 0x12493
        // against 74898 decides whether the bar redraws.
        int $dirty = $changed | ($composer.e(currentTime) ? 4 : 2) | ($composer.e(totalTime) ? 32 : 16)
                | ($composer.h(onDragStart) ? 256 : 128) | ($composer.h(onDrag) ? 2048 : 1024)
                | ($composer.h(onDragEnd) ? 16384 : 8192) | ($composer.f(modifier) ? 131072 : 65536);
        if ($composer.Q($dirty & 1, (0x12493 & $dirty) != 74898)) {
            // The measured width starts as e2.n1_2(1) and is updated through the ca.a_2(barWidth,
            // 13) size callback. active starts false. Both are created once, so the gesture
            // handler and the thumb offset read the same holders.
            Object widthCached = $composer.N();
            e2.b1_2 empty = e2.l_2.a;
            if (widthCached == empty) {
                widthCached = new e2.n1_2(1);
                $composer.k0(widthCached);
            }
            e2.n1_2 barWidth = (e2.n1_2) widthCached;
            Object activeCached = $composer.N();
            if (activeCached == empty) {
                activeCached = e2.b_2.u(Boolean.FALSE);
                $composer.k0(activeCached);
            }
            e2.g1_2 active = (e2.g1_2) activeCached;
            j4.b_2 density = (j4.b_2) $composer.j(p3.g1_2.f);
            float progress = 0.0F;
            // progress stays 0 when totalTime is 0 or negative, which avoids dividing by zero.
            // Otherwise, for example, (float) 3000 / 12000 = 0.25 is passed to y8.f_2.j with
            // bounds 0 and 1.
            if (totalTime > 0L) {
                progress = y8.f_2.j((float) currentTime / totalTime, 0.0F, 1.0F);
            }
            // While active is true, the track grows from 3 to 5 and the thumb grows from 12 to 16.
            float trackHeight = ((Boolean) active.getValue()).booleanValue() ? 5 : 3;
            float thumbSize = ((Boolean) active.getValue()).booleanValue() ? 16 : 12;
            // The touch area is 32 tall, taller than the drawn track, so the bar is easier to
            // grab.
            q2.q_2 touchArea = androidx.compose.foundation.layout.c_2.f(modifier, 32);
            Object sizeCached = $composer.N();
            if (sizeCached == empty) {
                sizeCached = new ca.a_2(barWidth, 13);
                $composer.k0(sizeCached);
            }
            q2.q_2 measured = androidx.compose.ui.layout.a_2.e(touchArea, (Function1) sizeCached);
            Long gestureKey = totalTime;
            // The gesture handler is rebuilt when any of the onDragStart, onDrag, totalTime or
            // onDragEnd bits show a change. i3.y_2.a is also keyed by the boxed totalTime. The
            // handler receives active and barWidth, so it can switch the thick style and map
            // touches against the measured width.
            int gestureChanged = (($dirty & 0x380) == 256 ? 1 : 0) | (($dirty & 0x1c00) == 2048 ? 1 : 0)
                    | (($dirty & 0x70) == 32 ? 1 : 0) | (($dirty & 0xe000) == 16384 ? 1 : 0);
            Object gesture = $composer.N();
            if (gestureChanged != 0 || gesture == empty) {
                gesture = new LoadingRunner(onDragStart, onDrag, totalTime, onDragEnd, active, barWidth, null);
                $composer.k0(gesture);
            }
            q2.q_2 gestures = i3.y_2.a(measured, gestureKey, (Function2) gesture);
            m3.f0_2 boxPolicy = l1.p_2.e(q2.b_2.V, false);
            int compoundKey = Long.hashCode($composer.S);
            v1_2 localMap = $composer.l();
            q2.q_2 materialized = q2.a_2.c($composer, gestures);
            o3.n_2 factory = o3.i_2.b;
            $composer.d0();
            if ($composer.R) {
                $composer.k(factory);
            } else {
                $composer.n0();
            }
            e2.b_2.A($composer, boxPolicy, o3.i_2.e);
            e2.b_2.A($composer, localMap, o3.i_2.d);
            o3.h_2 setKeyHash = o3.i_2.f;
            if ($composer.R || !pa.j_2.a($composer.N(), compoundKey)) {
                a8.d_2.r(compoundKey, $composer, compoundKey, setKeyHash);
            }
            e2.b_2.A($composer, materialized, o3.i_2.c);
            q2.n_2 base = q2.n_2.a;
            // The track, its filled part and the thumb are stacked in one box aligned q2.b_2.V.
            // The full-width track is white at 0.22, and the filled part is progress of the width
            // in Palette.accent.
            q2.q_2 track = g3.c_2.p(androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0F), trackHeight), r1.e_2.a());
            long trackColor = x2.t_2.c(x2.t_2.c, 0.22F);
            q.c0_2 rectangle = x2.p_2.a_3;
            l1.p_2.a(androidx.compose.foundation.a_2.b(track, trackColor, rectangle), $composer, 0);
            q2.q_2 filled = g3.c_2.p(androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.d(base, progress), trackHeight), r1.e_2.a());
            long accent = Palette.accent;
            l1.p_2.a(androidx.compose.foundation.a_2.b(filled, accent, rectangle), $composer, 0);
            // The thumb offset is barWidth.i() minus density.z(thumbSize), multiplied by progress
            // and passed through density.s0. For a difference of 264 and progress 0.5, this gives
            // 132 before s0.
            l1.p_2.a(androidx.compose.foundation.a_2.b(g3.c_2.p(androidx.compose.foundation.layout.c_2.l(
                    androidx.compose.foundation.layout.a_2.g(density.s0((barWidth.i() - density.z(thumbSize))
                    * progress)), thumbSize), r1.e_2.a), accent, rectangle), $composer, 0);
            $composer.p(true);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new ControlsLambda(currentTime, totalTime, onDragStart, onDrag, onDragEnd, modifier,
                    $changed);
        }
    }

    // === 以 reel 为键启动的副作用 ===
    public static final void reelEffect(ReelState reel, e2.s_2 $composer, int $changed) {
        $composer.b0(-863136173);
        int $dirty = ($composer.h(reel) ? 4 : 2) | $changed;
        if ($composer.Q($dirty & 1, ($dirty & 3) != 2)) {
            // The g6_2(reel, null, 10) block is rebuilt when reel compares as changed and is
            // passed to e2.b_2.f with reel as its key. The restart object is MultiLambda($changed,
            // 8, reel).
            boolean reelChanged = $composer.h(reel);
            Object cached = $composer.N();
            if (reelChanged || cached == e2.l_2.a) {
                cached = new g6_2(reel, null, 10);
                $composer.k0(cached);
            }
            e2.b_2.f($composer, reel, (Function2) cached);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new MultiLambda($changed, 8, reel);
        }
    }

    // === 原生播放视图 ===
    public static final void nativeVideoView(ReelState reel, boolean isTheater, q2.q_2 modifier, e2.s_2 $composer,
            int $changed) {
        $composer.b0(-1172587226);
        // reel and modifier are compared; isTheater contributes only the caller's 0x30 bits. 147
        // against 146 gates the rebuild.
        int $dirty = ($composer.h(reel) ? 4 : 2) | $changed;
        if (($changed & 384) == 0) {
            $dirty |= $composer.f(modifier) ? 256 : 128;
        }
        if ($composer.Q($dirty & 1, ($dirty & 147) != 146)) {
            // The native view gets the caller's modifier, then c_2.c, then a black background, so
            // letterboxed areas draw black.
            q2.q_2 viewModifier = androidx.compose.foundation.a_2.b(
                    modifier.e(androidx.compose.foundation.layout.c_2.c), x2.t_2.b, x2.p_2.a_3);
            boolean factoryChanged = $composer.h(reel);
            Object factoryCached = $composer.N();
            e2.b1_2 empty = e2.l_2.a;
            // The create callback ReelCallbacks(reel, 1), the release callback ReelCallbacks(reel,
            // 2) and the update callback NativeViewUpdate(isTheater, reel) are each rebuilt only
            // when reel compares as changed.
            if (factoryChanged || factoryCached == empty) {
                factoryCached = new ReelCallbacks(reel, 1);
                $composer.k0(factoryCached);
            }
            Function1 viewFactory = (Function1) factoryCached;
            boolean releaseChanged = $composer.h(reel);
            Object releaseCached = $composer.N();
            if (releaseChanged || releaseCached == empty) {
                releaseCached = new ReelCallbacks(reel, 2);
                $composer.k0(releaseCached);
            }
            Function1 viewRelease = (Function1) releaseCached;
            boolean updateChanged = $composer.h(reel);
            Object updateCached = $composer.N();
            if (updateChanged || updateCached == empty) {
                updateCached = new NativeViewUpdate(isTheater, reel);
                $composer.k0(updateCached);
            }
            androidx.compose.ui.viewinterop.a_2.b(viewFactory, viewModifier, viewRelease, (Function1) updateCached,
                    $composer, 0);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new NativeViewRestart(reel, isTheater, modifier, $changed);
        }
    }

    // === 分页指示器（"1/3"）===
    public static final void pageIndicator(int page, int total, boolean large, e2.s_2 $composer, int $changed,
            int $default) {
        $composer.b0(-2087378902);
        // page and total are always compared. large defaults to false through $default bit 4,
        // which sets 0x180 in $dirty.
        int $dirty = ($composer.d(page) ? 4 : 2) | $changed | ($composer.d(total) ? 32 : 16);
        int largeDefault = $default & 4;
        if (largeDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= $composer.g(large) ? 256 : 128;
        }
        if ($composer.Q($dirty & 1, ($dirty & 147) != 146)) {
            if (largeDefault != 0) {
                large = false;
            }
            x3.c_2 builder = new x3.c_2();
            // The page is shown 1-based, and the "/total" part is drawn in white at 0.6 after the
            // current number. For example, page 0 of 3 shows "1" followed by a dimmer "/3". As in
            // filterChip, d(index) runs in a finally block.
            builder.b(String.valueOf(page + 1));
            long white = x2.t_2.c;
            int index = builder.e(new x3.z_2(x2.t_2.c(white, 0.6F), 0L, null, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, 65534));
            try {
                builder.b("/" + total);
            } finally {
                builder.d(index);
            }
            x3.f_2 annotated = builder.f();
            c4.m_2 numeric = Fonts.numeric;
            c4.t_2 bold = c4.t_2.Y;
            // large raises the font from 15 to 20 and the padding from 9 by 2 to 12 by 4, on a
            // black pill at 0.5.
            long fontSize = q8.r_2.v(large ? 20 : 15);
            d6_2.c(annotated,
                    androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(g3.c_2.p(q2.n_2.a,
                    r1.e_2.a()), x2.t_2.c(x2.t_2.b, 0.5F), x2.p_2.a_3), large ? 12 : 9, large ? 4 : 2), white,
                    fontSize, bold, numeric, 0L, 0L, 0, false, 0, 0, null, null, null, $composer, 1769856, 0, 262032);
        } else {
            $composer.T();
        }
        a2_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new ListItemContent(large, page, total, $changed, $default);
        }
    }

    // 每个进球的剪辑区间，换算成毫秒
    public static final ArrayList buildClipRanges(CaptureSession session, HighlightFilter filter,
            SessionRepository repo) {
        // Makes are taken in the order session.makes(filter) returns them, and the list is
        // presized with ca.o_2.Z(makes). A filter with no makes returns an empty list.
        Iterable makes = session.makes(filter);
        int capacity = ca.o_2.Z(makes);
        ArrayList ranges = new ArrayList<>(capacity);
        for (ShotEvent event : (Iterable<ShotEvent>) makes) {
            // Each range comes from repo.clipRange with the session duration and is wrapped by
            // ba.g_2.of. Its i field is read as the start and its T field as the end, both in
            // seconds.
            ba.g_2 range = ba.g_2.of(repo.clipRange(event, session.getDuration()));
            String id = event.getId();
            double start = ((Number) range.i).doubleValue();
            double millis = 1000;
            // Both ends are multiplied by 1000 and cast to long, which truncates toward zero. A
            // range from 4.25 to 9.5 seconds gives Segment(4250, 9500, id), where id is the shot
            // event's id.
            long end = (long) (((Number) range.T).doubleValue() * millis);
            ranges.add(new Segment((long) (start * millis), end, id));
        }
        return ranges;
    }
}
