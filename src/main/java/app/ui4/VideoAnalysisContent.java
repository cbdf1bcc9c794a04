/*
 * Renders one of two composable bodies, chosen by which constructor built the object. The first
 * form forwards its stored callbacks, strings and ButtonRole to ScreensKt.ConfirmDialog. The
 * second builds a header inline: an outer column holds a row with a clickable circular avatar (the
 * bitmap or a placeholder icon) beside a text column with a clickable name plus edit icon and a
 * clickable bio, followed by a divider and a stats row of two StatRow cells. Clicking the avatar
 * runs a NavigateAction on the launcher; clicking the name or the bio runs an OpenEditorAction
 * that copies the shown value into a draft and turns an editing flag on.
 */
package app.ui4;

import android.graphics.Bitmap;

import app.capture.flow.NavigateAction;

import app.ui.content.d6_2;
import app.ui.content.i1_2;

import c3.i0_2;

import app.capture.b1_2;
import app.capture.b3_2;
import app.capture.g1_2;
import app.capture.v1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.v0_2;
import l1.w0_2;
import l1.x0_2;

import m3.f0_2;

import q.c0_2;

import x2.r0_2;

public final class VideoAnalysisContent implements Function2 {
    /**
     * Set to 0 by the first constructor and to 1 by the second; invoke switches on it to decide
     * how every Object field below is cast.
     */
    public final int branch;
    /**
     * The Object fields are shared by both forms and hold different types in each; the
     * constructors and the casts in invoke define the mapping, so a field's name does not tell
     * what it holds.
     */
    public final Object first;
    public final Object bitmap;
    public final Object state;
    public final Object state1;
    public final Object state2;
    public final Object state3;
    public final Object holder;
    public final Object text;
    /**
     * In branch 0 these two are forwarded as flags to ConfirmDialog; in branch 1 they are the two
     * numbers shown by the StatRow cells.
     */
    public final int changed;
    public final int changedDefault;

    /**
     * Branch 0 form: state1, state2, state3 and text receive strings, first, bitmap and state
     * receive callbacks, and holder receives the ButtonRole.
     */
    public VideoAnalysisContent(Function0 first, String state1, String state2, String state3, Function0 bitmap, ButtonRole holder, String text, Function0 state, int changed, int changedDefault) {
        this.branch = 0;
        this.first = first;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.bitmap = bitmap;
        this.holder = holder;
        this.text = text;
        this.state = state;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Branch 1 form: first is the launcher used by the avatar click, state and state1 hold the
     * name and bio, state2 and state3 the name draft and its editing flag, and text and holder the
     * bio draft and its editing flag.
     */
    public VideoAnalysisContent(c.i_2 first, Bitmap bitmap, g1_2 state, g1_2 state1, g1_2 state2, g1_2 state3, g1_2 text, g1_2 holder, int changed, int changedDefault) {
        this.branch = 1;
        this.first = first;
        this.bitmap = bitmap;
        this.state = state;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.text = text;
        this.holder = holder;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.branch) {
            case 0:
                ((Integer) p2).intValue();
                // Each stored value is cast back to the type the branch 0 constructor took and
                // passed on in that order; changed gets bit 1 forced on, so 10 becomes 11.
                ScreensKt.ConfirmDialog((Function0) this.first, (String) this.state1, (String) this.state2, (String) this.state3, (Function0) this.bitmap, (ButtonRole) this.holder, (String) this.text, (Function0) this.state, (e2.s_2) p1, e2.b_2.D(this.changed | 1), this.changedDefault);
                return ba.n_2.a;
            default: {
                // These locals undo the field mapping of the branch 1 constructor, giving each
                // value the role it plays in the layout below.
                c.i_2 launcher = (c.i_2) this.first;
                Bitmap bitmap = (Bitmap) this.bitmap;
                b3_2 nameState = (b3_2) this.state;
                b3_2 bioState = (b3_2) this.state1;
                g1_2 nameDraft = (g1_2) this.state2;
                g1_2 editingName = (g1_2) this.state3;
                g1_2 bioDraft = (g1_2) this.text;
                g1_2 editingBio = (g1_2) this.holder;
                e2.s_2 composer = (e2.s_2) p1;
                int flags = (Integer) p2;
                // For flags 2 the first argument is 0 and the second false; for flags 0 or 3 the
                // test (flags & 3) != 2 is true. When Q returns false, the else branch calls
                // composer.T instead of building the header.
                if (composer.Q(flags & 1, (flags & 3) != 2)) {
                    // Header: avatar, editable name and bio, then the stats row.
                    float spacing = Theme.spacing;
                    q2.n_2 companion = q2.n_2.a;
                    // The outer column receives spacing from Theme through a_2.i, uses 16 as its
                    // arrangement value and q2.b_2.e0, which the text column reuses later.
                    q2.q_2 padding = androidx.compose.foundation.layout.a_2.i(companion, spacing);
                    l1.g_2 columnArrangement = l1.j_2.g(16);
                    q2.g_2 centerHorizontally = q2.b_2.e0;
                    l1.w_2 column = l1.u_2.a(columnArrangement, centerHorizontally, composer, 6);
                    // Each node below repeats one sequence: take a hash from composer.S, read l,
                    // build the modifier, call d0, then k with nodeConstructor when R is set or n0
                    // otherwise, then apply measure policy, local map, hash and modifier through
                    // the o3.i_2 setters.
                    int hashCode = Long.hashCode(composer.S);
                    v1_2 currentComposition = composer.l();
                    q2.q_2 materialized = q2.a_2.c(composer, padding);
                    // Throws NullPointerException if o3.j_2.l is null; the returned class is
                    // discarded.
                    o3.j_2.l.getClass();
                    o3.n_2 nodeConstructor = o3.i_2.b;
                    composer.d0();
                    if (composer.R) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    // These four setter values are fetched once and reused by every later node in
                    // this method.
                    o3.h_2 setMeasurePolicy = o3.i_2.e;
                    e2.b_2.A(composer, column, setMeasurePolicy);
                    o3.h_2 setLocalMap = o3.i_2.d;
                    e2.b_2.A(composer, currentComposition, setLocalMap);
                    o3.h_2 setCompositeKeyHash = o3.i_2.f;
                    // The hash is written only when R is set or pa.j_2.a reports that the value
                    // read from composer.N() differs from hashCode.
                    if (composer.R || !pa.j_2.a(composer.N(), hashCode)) {
                        a8.d_2.r(hashCode, composer, hashCode, setCompositeKeyHash);
                    }
                    o3.h_2 setModifier = o3.i_2.c;
                    e2.b_2.A(composer, materialized, setModifier);
                    q2.h_2 centerVertically = q2.b_2.c0;
                    float mediumSpacing = 14;
                    // The top row uses 14 as its arrangement value together with q2.b_2.c0;
                    // mediumSpacing is reused later for the edit icon.
                    w0_2 row = v0_2.a(l1.j_2.g(mediumSpacing), centerVertically, composer, 54);
                    int rowHash = Long.hashCode(composer.S);
                    v1_2 rowComposition = composer.l();
                    q2.q_2 rowMaterialized = q2.a_2.c(composer, companion);
                    composer.d0();
                    if (composer.R) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, row, setMeasurePolicy);
                    e2.b_2.A(composer, rowComposition, setLocalMap);
                    if (composer.R || !pa.j_2.a(composer.N(), rowHash)) {
                        a8.d_2.r(rowHash, composer, rowHash, setCompositeKeyHash);
                    }
                    e2.b_2.A(composer, rowMaterialized, setModifier);
                    q2.q_2 avatarSize = androidx.compose.foundation.layout.c_2.l(companion, 76);
                    // The value from composer.N() is kept unless it equals the e2.l_2.a sentinel;
                    // only then is SelectorFunction(23) built and passed to composer.k0.
                    Object avatarSemantics = composer.N();
                    b1_2 empty = e2.l_2.a;
                    if (avatarSemantics == empty) {
                        avatarSemantics = new app.state.SelectorFunction(23);
                        composer.k0(avatarSemantics);
                    }
                    q2.q_2 semantics = v3.k_2.a(avatarSize, false, (Function1) avatarSemantics);
                    // The click action is rebuilt when composer.h reports a different launcher as
                    // well as on the sentinel, so a new launcher yields a new NavigateAction,
                    // always built with branch 1.
                    boolean launcherChanged = composer.h(launcher);
                    Object onAvatarClick = composer.N();
                    if (launcherChanged || onAvatarClick == empty) {
                        onAvatarClick = new NavigateAction(launcher, 1);
                        composer.k0(onAvatarClick);
                    }
                    q2.q_2 clickableAvatar = androidx.compose.foundation.a_2.f(semantics, false, null, (Function0) onAvatarClick, 7);
                    q2.i_2 center = q2.b_2.i;
                    f0_2 centerBox = l1.p_2.e(center, false);
                    int avatarHash = Long.hashCode(composer.S);
                    v1_2 avatarComposition = composer.l();
                    q2.q_2 avatarMaterialized = q2.a_2.c(composer, clickableAvatar);
                    composer.d0();
                    if (composer.R) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, centerBox, setMeasurePolicy);
                    e2.b_2.A(composer, avatarComposition, setLocalMap);
                    if (composer.R || !pa.j_2.a(composer.N(), avatarHash)) {
                        a8.d_2.r(avatarHash, composer, avatarHash, setCompositeKeyHash);
                    }
                    e2.b_2.A(composer, avatarMaterialized, setModifier);
                    // The inner frame is 72 against the 76 of the clickable box and is placed with
                    // q2.b_2.i through boxScope.
                    q2.q_2 frameSize = androidx.compose.foundation.layout.c_2.l(companion, 72);
                    androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                    q2.q_2 aligned = boxScope.a(frameSize, center);
                    r1.d_2 circle = r1.e_2.a;
                    // The same circle value serves this clip, the border of width hairline (1) and
                    // the image clip below, so all three share one shape.
                    q2.q_2 clipped = g3.c_2.p(aligned, circle);
                    float hairline = 1;
                    q2.q_2 bordered = c0.j_2.n(clipped, hairline, Theme.borderColor, circle);
                    long surfaceColor = Theme.surfaceColor;
                    c0_2 rectangle = x2.p_2.a_3;
                    q2.q_2 background = androidx.compose.foundation.a_2.b(bordered, surfaceColor, rectangle);
                    f0_2 frameBox = l1.p_2.e(q2.b_2.W, false);
                    int frameHash = Long.hashCode(composer.S);
                    v1_2 frameComposition = composer.l();
                    q2.q_2 frameMaterialized = q2.a_2.c(composer, background);
                    composer.d0();
                    if (composer.R) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, frameBox, setMeasurePolicy);
                    e2.b_2.A(composer, frameComposition, setLocalMap);
                    if (composer.R || !pa.j_2.a(composer.N(), frameHash)) {
                        a8.d_2.r(frameHash, composer, frameHash, setCompositeKeyHash);
                    }
                    e2.b_2.A(composer, frameMaterialized, setModifier);
                    // A non-null bitmap is wrapped in x2.f_2 and drawn clipped to circle; on null,
                    // the x1.a_2.g icon is drawn at 28 in iconColor instead. Each path opens with
                    // its own Z number and ends with p(false).
                    if (bitmap != null) {
                        composer.Z(439549854);
                        ra.a_2.e(new x2.f_2(bitmap), null, g3.c_2.p(boxScope.b(), circle), composer, 24624);
                        composer.p(false);
                    } else {
                        composer.Z(440021240);
                        c3.f_2 placeholderIcon = x1.a_2.g();
                        long iconColor = Theme.iconColor;
                        i1_2.b(placeholderIcon, null, androidx.compose.foundation.layout.c_2.l(companion, 28), iconColor, composer, 3504, 0);
                        composer.p(false);
                    }
                    // These two p(true) calls close the frame box and then the clickable avatar
                    // box, in reverse order of opening; each d0 in this method has one matching
                    // p(true).
                    composer.p(true);
                    composer.p(true);
                    x0_2 rowScope = x0_2.a;
                    // The text column is weighted through x0_2.a on the row scope, as each stat
                    // cell is later.
                    q2.q_2 weighted = x0_2.a(rowScope, companion);
                    float smallSpacing = 6;
                    l1.w_2 textColumn = l1.u_2.a(l1.j_2.g(smallSpacing), centerHorizontally, composer, 6);
                    int textColumnHash = Long.hashCode(composer.S);
                    v1_2 textColumnComposition = composer.l();
                    q2.q_2 textColumnMaterialized = q2.a_2.c(composer, weighted);
                    composer.d0();
                    if (composer.R) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, textColumn, setMeasurePolicy);
                    e2.b_2.A(composer, textColumnComposition, setLocalMap);
                    if (composer.R || !pa.j_2.a(composer.N(), textColumnHash)) {
                        a8.d_2.r(textColumnHash, composer, textColumnHash, setCompositeKeyHash);
                    }
                    e2.b_2.A(composer, textColumnMaterialized, setModifier);
                    // Name and bio each use c_2.d with 1.0F and their own semantics function, 24
                    // and 25, cached the same way as the avatar's 23.
                    q2.q_2 nameWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
                    Object nameSemantics = composer.N();
                    if (nameSemantics == empty) {
                        nameSemantics = new app.state.SelectorFunction(24);
                        composer.k0(nameSemantics);
                    }
                    q2.q_2 semantics2 = v3.k_2.a(nameWidth, false, (Function1) nameSemantics);
                    // A changed nameState, per composer.f, rebuilds the click action;
                    // OpenEditorAction with branch 0 copies the current name into nameDraft and
                    // sets editingName.
                    boolean nameChanged = composer.f(nameState);
                    Object onNameClick = composer.N();
                    if (nameChanged || onNameClick == empty) {
                        onNameClick = new OpenEditorAction(nameState, nameDraft, editingName, 0);
                        composer.k0(onNameClick);
                    }
                    q2.q_2 clickableName = androidx.compose.foundation.a_2.f(semantics2, false, null, (Function0) onNameClick, 7);
                    w0_2 nameRow = v0_2.a(l1.j_2.g(smallSpacing), centerVertically, composer, 54);
                    int nameRowHash = Long.hashCode(composer.S);
                    v1_2 nameRowComposition = composer.l();
                    q2.q_2 nameRowMaterialized = q2.a_2.c(composer, clickableName);
                    composer.d0();
                    if (composer.R) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, nameRow, setMeasurePolicy);
                    e2.b_2.A(composer, nameRowComposition, setLocalMap);
                    if (composer.R || !pa.j_2.a(composer.N(), nameRowHash)) {
                        a8.d_2.r(nameRowHash, composer, nameRowHash, setCompositeKeyHash);
                    }
                    e2.b_2.A(composer, nameRowMaterialized, setModifier);
                    // The name is read from nameState on every pass and drawn with q8.r_2.v(20)
                    // and c4.t_2.Z in titleColor.
                    String name = (String) nameState.getValue();
                    long titleSize = q8.r_2.v(20);
                    c4.t_2 fontWeight = c4.t_2.Z;
                    d6_2.b(name, null, Theme.titleColor, titleSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 200064, 3120,
                            120786);
                    // The edit icon vector is built only while the static wa.g_2.c is still null
                    // and is then stored there, so later passes and other instances take the
                    // stored vector.
                    c3.f_2 editIcon = wa.g_2.c;
                    if (editIcon == null) {
                        // The builder is named Outlined.Edit with 24 for each dimension; the path
                        // calls that follow form two sequences, each ending in f().
                        c3.e_2 iconBuilder = new c3.e_2("Outlined.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = i0_2.a;
                        r0_2 brush = new r0_2(x2.t_2.b);
                        c3.g_2 path = new c3.g_2(0);
                        path.q(14.06F, 9.02F);
                        path.p(0.92F, 0.92F);
                        path.o(5.92F, 19.0F);
                        path.o(5.0F, 19.0F);
                        path.v(-0.92F);
                        path.p(9.06F, -9.06F);
                        path.q(17.66F, 3.0F);
                        path.i(-0.25F, 0.0F, -0.51F, 0.1F, -0.7F, 0.29F);
                        path.p(-1.83F, 1.83F);
                        path.p(3.75F, 3.75F);
                        path.p(1.83F, -1.83F);
                        path.i(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        path.p(-2.34F, -2.34F);
                        path.i(-0.2F, -0.2F, -0.45F, -0.29F, -0.71F, -0.29F);
                        path.f();
                        path.q(14.06F, 6.19F);
                        path.o(3.0F, 17.25F);
                        path.o(3.0F, 21.0F);
                        path.n(3.75F);
                        path.o(17.81F, 9.94F);
                        path.p(-3.75F, -3.75F);
                        path.f();
                        // c3.e_2.a attaches path.i with the solid brush before iconBuilder.b()
                        // produces the vector that gets cached.
                        c3.e_2.a(iconBuilder, path.i, brush, null, 1.0F, 2, 1.0F);
                        editIcon = iconBuilder.b();
                        wa.g_2.c = editIcon;
                    }
                    long editIconColor = Theme.editIconColor;
                    // The icon size reuses mediumSpacing, so changing the row spacing of 14 also
                    // resizes this icon.
                    i1_2.b(editIcon, null, androidx.compose.foundation.layout.c_2.l(companion, mediumSpacing), editIconColor, composer, 3504, 0);
                    // Closes the name row; the bio that follows sits directly in the text column.
                    composer.p(true);
                    String bio = (String) bioState.getValue();
                    q2.q_2 bioWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
                    Object bioSemantics = composer.N();
                    if (bioSemantics == empty) {
                        bioSemantics = new app.state.SelectorFunction(25);
                        composer.k0(bioSemantics);
                    }
                    q2.q_2 semantics3 = v3.k_2.a(bioWidth, false, (Function1) bioSemantics);
                    // The bio follows the same rule as the name: a changed bioState rebuilds
                    // OpenEditorAction with branch 1, which copies the bio into bioDraft and sets
                    // editingBio.
                    boolean bioChanged = composer.f(bioState);
                    Object onBioClick = composer.N();
                    if (bioChanged || onBioClick == empty) {
                        onBioClick = new OpenEditorAction(bioState, bioDraft, editingBio, 1);
                        composer.k0(onBioClick);
                    }
                    q2.q_2 clickableBio = androidx.compose.foundation.a_2.f(semantics3, false, null, (Function0) onBioClick, 7);
                    long bioSize = q8.r_2.v(12);
                    // Unlike the name, the bio text carries its clickable modifier itself and is
                    // drawn in subtitleColor with q8.r_2.v(12).
                    d6_2.b(bio, clickableBio, Theme.subtitleColor, bioSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0,
                            131056);
                    // Closes the text column, then the top row, so the divider below becomes a
                    // child of the outer column.
                    composer.p(true);
                    composer.p(true);
                    // The divider spans c_2.d with 1.0F, takes hairline through c_2.f and is
                    // filled with dividerColor using the rectangle shape.
                    q2.q_2 dividerSize = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(companion,
                            1.0F), hairline);
                    long dividerColor = Theme.dividerColor;
                    l1.p_2.a(androidx.compose.foundation.a_2.b(dividerSize, dividerColor, rectangle), composer, 6);
                    q2.q_2 statsWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
                    // The stats row uses l1.j_2.a as its arrangement and 48 rather than 54 as its
                    // last argument.
                    w0_2 statsRow = v0_2.a(l1.j_2.a, centerVertically, composer, 48);
                    int statsRowHash = Long.hashCode(composer.S);
                    v1_2 statsRowComposition = composer.l();
                    q2.q_2 statsRowMaterialized = q2.a_2.c(composer, statsWidth);
                    composer.d0();
                    if (composer.R) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, statsRow, setMeasurePolicy);
                    e2.b_2.A(composer, statsRowComposition, setLocalMap);
                    if (composer.R || !pa.j_2.a(composer.N(), statsRowHash)) {
                        a8.d_2.r(statsRowHash, composer, statsRowHash, setCompositeKeyHash);
                    }
                    e2.b_2.A(composer, statsRowMaterialized, setModifier);
                    // In this branch changed is the first statistic and changedDefault the second;
                    // each StatRow gets a weighted modifier from the row scope and a fixed label
                    // string.
                    ScreensKt.StatRow(this.changed, "\u5206\u6790\u89c6\u9891", x0_2.a(rowScope, companion), composer, 48);
                    // A divider built from c_2.p with hairline and c_2.f with 44, filled with
                    // dividerColor, sits between the two cells.
                    l1.p_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.p(companion,
                            hairline), 44), dividerColor, rectangle), composer, 6);
                    q2.q_2 secondWeighted = x0_2.a(rowScope, companion);
                    ScreensKt.StatRow(this.changedDefault, "\u8bc6\u522b\u8fdb\u7403", secondWeighted, composer, 48);
                    // Closes the stats row and then the outer column, matching the first two d0
                    // calls.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.T();
                }
                // Returns ba.n_2.a whether or not the header was emitted.
                return ba.n_2.a;
            }
        }
    }
}
