/*
 * Supplies two composable bodies behind one Function3, picked by kind, which each constructor
 * fixes. Kind 0 draws a card body: a 176-high rounded box showing ShotTypeIcon with a detail label
 * placed by alignment, then a 12-high spacer and the primary and secondary texts. Kind 1 lays out
 * one SessionDayGroup: a 20-wide timeline marker beside a list spaced 16 apart that holds one
 * SessionCard per session, with click, select and retry callbacks cached in composer slots. The
 * five Object fields hold different types per kind and invoke casts them back, so each
 * constructor's assignments must match its branch.
 */
package app.capture2;

import l1.FillElement;

import app.ui2.SessionDayGroup;
import app.ui2.SessionScreensKt;

import app.ui4.ColorPalette;

import app.ui5.ThemeColors;

import app.ui.content.d6_2;
import app.ui.content.k6_2;
import app.ui.content.l6_2;

import c4.t_2;

import app.capture.b1_2;
import app.capture.c2_2;
import app.capture.c3_2;
import app.capture.g1_2;
import app.capture.s_2;
import app.capture.v1_2;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import l1.p_2;
import l1.u_2;
import l1.v0_2;
import l1.w0_2;
import l1.w_2;
import l1.x0_2;
import l1.x_2;

import m3.f0_2;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.SessionStatus;

import q2.n_2;
import q2.q_2;

import q8.r_2;

import x3.g0_2;

public final class SessionCardContent implements Function3 {
    /**
     * Set to 0 by the string constructor and to 1 by the SessionDayGroup constructor; invoke
     * switches on it.
     */
    public final int kind;
    /**
     * Primary String for kind 0; the SessionDayGroup for kind 1.
     */
    public final Object primaryText;
    /**
     * Secondary String for kind 0; the SessionRepository for kind 1.
     */
    public final Object secondaryText;
    /**
     * ShotType for kind 0; the onRetry Function1 for kind 1.
     */
    public final Object orientation;
    /**
     * q2.i_2 alignment for kind 0; the g1_2 state for kind 1.
     */
    public final Object alignment;
    /**
     * Detail String for kind 0; the onSessionClick Function1 for kind 1.
     */
    public final Object detail;

    public SessionCardContent(String primary, String secondary, setup.ShotType orientation, q2.i_2 alignment, String detail) {
        this.kind = 0;
        this.primaryText = primary;
        this.secondaryText = secondary;
        this.orientation = orientation;
        this.alignment = alignment;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        switch (this.kind) {
            case 0: {
                String primary = (String) this.primaryText;
                String secondary = (String) this.secondaryText;
                setup.ShotType orientation = (setup.ShotType) this.orientation;
                q2.i_2 alignment = (q2.i_2) this.alignment;
                String detail = (String) this.detail;
                x_2 column = (x_2) scope;
                s_2 composerImpl = (s_2) composer;
                int intValue = (Integer) flags;
                pa.j_2.e("$this$AppCard", column);
                // Mask 0x11 tests bits 0 and 4: flags 16 makes the second argument false, while 0,
                // 1 or 17 make it true; when Q returns false the body is skipped via T.
                if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
                    n_2 companion = n_2.a;
                    q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
                    // The same 176 height sizes both the box and the icon inside it, so the icon
                    // fills the box.
                    float shotBarHeight = (float) 176;
                    q_2 sized = androidx.compose.foundation.layout.c_2.f(fillWidth, shotBarHeight);
                    long cardBackground = ColorPalette.cardBackground;
                    // 12 has three uses: the box's corner radius, the detail label's padding and
                    // the height of the spacer after the box.
                    float smallSize = (float) 12;
                    q_2 background = androidx.compose.foundation.a_2.b(sized, cardBackground, r1.e_2.b(smallSize));
                    f0_2 boxPolicy = p_2.e(q2.b_2.i, false);
                    // Each layout node follows one sequence: read the key hash, the local map and
                    // the materialized modifier, then open the node with d0. When R is set the
                    // node is created through nodeFactory, otherwise it is reused via n0. Next the
                    // policy, the locals, the key hash and the modifier are stored, and p(true)
                    // later closes the node.
                    int compositeKeyHash = Long.hashCode(composerImpl.S);
                    v1_2 localMap = composerImpl.l();
                    q_2 materialized = q2.a_2.c(composerImpl, background);
                    o3.j_2.l.getClass();
                    o3.n_2 nodeFactory = o3.i_2.b;
                    composerImpl.d0();
                    if (composerImpl.R) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    e2.b_2.A(composerImpl, boxPolicy, o3.i_2.e);
                    e2.b_2.A(composerImpl, localMap, o3.i_2.d);
                    o3.h_2 setKeyHash = o3.i_2.f;
                    // The key hash is written only when a node is being inserted or when the value
                    // read by N differs from it.
                    if (composerImpl.R || !pa.j_2.a(composerImpl.N(), compositeKeyHash)) {
                        a8.d_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
                    }
                    e2.b_2.A(composerImpl, materialized, o3.i_2.c);
                    CaptureSessionComposables.ShotTypeIcon(orientation, androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(companion, 1.0F), shotBarHeight), composerImpl, 48);
                    // HEIGHT shots get the highlight color; every other ShotType uses the
                    // secondary text color.
                    long labelColor = orientation == setup.ShotType.HEIGHT ? ThemeColors.highlight : ColorPalette.secondaryTextColor;
                    long labelSize = r_2.v(12);
                    t_2 labelWeight = t_2.Y;
                    // The label is aligned inside the box by the alignment argument and padded by
                    // 12.
                    d6_2.b(detail, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.a.a(companion, alignment), smallSize), labelColor, labelSize, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131024);
                    // Closes the box opened at d0, so the spacer and both texts are emitted after
                    // the box rather than inside it.
                    composerImpl.p(true);
                    l1.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(companion, smallSize));
                    c3_2 typographyLocal = l6_2.a;
                    // Typography comes from the composition local l6_2.a; field h styles the title
                    // and field k the body text.
                    g0_2 titleStyle = ((k6_2) composerImpl.j(typographyLocal)).h;
                    d6_2.b(primary, null, ColorPalette.primaryTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 384, 0, 65530);
                    g0_2 bodyStyle = ((k6_2) composerImpl.j(typographyLocal)).k;
                    d6_2.b(secondary, null, ColorPalette.secondaryTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 384, 0, 65530);
                } else {
                    composerImpl.T();
                }
                return ba.n_2.a;
            }
            default: {
                // Casts follow the second constructor's storage, in which onRetry sits in
                // orientation and state in alignment.
                SessionDayGroup group = (SessionDayGroup) this.primaryText;
                SessionRepository repository = (SessionRepository) this.secondaryText;
                Function1 onSessionClick = (Function1) this.detail;
                Function1 onRetry = (Function1) this.orientation;
                g1_2 state = (g1_2) this.alignment;
                m1.b_2 item = (m1.b_2) scope;
                s_2 composerImpl = (s_2) composer;
                int intValue = (Integer) flags;
                pa.j_2.e("$this$item", item);
                if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
                    n_2 companion = n_2.a;
                    q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
                    float spacing = ColorPalette.spacing;
                    q_2 paddingModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.l(fillWidth, spacing, 4, spacing, 24));
                    // The outer node has two children, the marker box and the session list, and
                    // both are closed before it.
                    w0_2 boxMeasurePolicy = v0_2.a(l1.j_2.a, q2.b_2.b0, composerImpl, 0);
                    int compositeKeyHash = Long.hashCode(composerImpl.S);
                    v1_2 localMap = composerImpl.l();
                    q_2 materialized = q2.a_2.c(composerImpl, paddingModifier);
                    o3.j_2.l.getClass();
                    o3.n_2 nodeFactory = o3.i_2.b;
                    composerImpl.d0();
                    if (composerImpl.R) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    e2.b_2.A(composerImpl, boxMeasurePolicy, o3.i_2.e);
                    e2.b_2.A(composerImpl, localMap, o3.i_2.d);
                    o3.h_2 setKeyHash = o3.i_2.f;
                    if (composerImpl.R || !pa.j_2.a(composerImpl.N(), compositeKeyHash)) {
                        a8.d_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
                    }
                    e2.b_2.A(composerImpl, materialized, o3.i_2.c);
                    // The marker box is 20 wide, also takes fillElement, and centers its single
                    // child.
                    q_2 markerWidth = androidx.compose.foundation.layout.c_2.p(companion, 20);
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
                    q_2 markerModifier = markerWidth.e(fillElement);
                    q2.i_2 center = q2.b_2.i;
                    f0_2 markerPolicy = p_2.e(center, false);
                    int markerKeyHash = Long.hashCode(composerImpl.S);
                    v1_2 markerLocalMap = composerImpl.l();
                    q_2 materializedMarker = q2.a_2.c(composerImpl, markerModifier);
                    composerImpl.d0();
                    if (composerImpl.R) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    e2.b_2.A(composerImpl, markerPolicy, o3.i_2.e);
                    e2.b_2.A(composerImpl, markerLocalMap, o3.i_2.d);
                    if (composerImpl.R || !pa.j_2.a(composerImpl.N(), markerKeyHash)) {
                        a8.d_2.r(markerKeyHash, composerImpl, markerKeyHash, setKeyHash);
                    }
                    e2.b_2.A(composerImpl, materializedMarker, o3.i_2.c);
                    // That child is a 1-wide strip aligned to center, shifted by 3 on one edge,
                    // stretched by fillElement and painted timelineColor.
                    p_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.b_2.a.a(companion, center), 3, 0.0F, 0.0F, 0.0F, 14), 1).e(fillElement), ThemeColors.timelineColor, x2.p_2.a_3), composerImpl, 0);
                    // Closes the marker box so the list becomes the outer node's second child.
                    composerImpl.p(true);
                    q_2 listModifier = x0_2.a(x0_2.a, companion);
                    // Sessions in the list are placed 16 apart.
                    w_2 rowMeasurePolicy = u_2.a(l1.j_2.g((float) 16), q2.b_2.e0, composerImpl, 6);
                    int listKeyHash = Long.hashCode(composerImpl.S);
                    v1_2 listLocalMap = composerImpl.l();
                    q_2 materializedList = q2.a_2.c(composerImpl, listModifier);
                    composerImpl.d0();
                    if (composerImpl.R) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    e2.b_2.A(composerImpl, rowMeasurePolicy, o3.i_2.e);
                    e2.b_2.A(composerImpl, listLocalMap, o3.i_2.d);
                    if (composerImpl.R || !pa.j_2.a(composerImpl.N(), listKeyHash)) {
                        a8.d_2.r(listKeyHash, composerImpl, listKeyHash, setKeyHash);
                    }
                    e2.b_2.A(composerImpl, materializedList, o3.i_2.c);
                    // This group wraps the whole loop. It is closed by the first p(false) after
                    // the loop, even when sessions is empty and no card is emitted.
                    composerImpl.Z(-602584673);
                    for (CaptureSession session : (List<CaptureSession>) group.sessions) {
                        boolean videoExists = repository.videoExists(session);
                        // In the retry rule below, && binds tighter than || and the ternary
                        // applies last. retryable is therefore 1 only when the status is FAILED,
                        // INTERRUPTED or CANCELED and the video exists; a FAILED session without
                        // its video gives 0.
                        boolean videoMissing = !videoExists;
                        // Retry is only offered for unfinished sessions whose video is still on disk
                        int retryable = session.getStatus() != SessionStatus.FAILED && session.getStatus() != SessionStatus.INTERRUPTED && session.getStatus() != SessionStatus.CANCELED || !videoExists ? 0 : 1;
                        // The file is resolved even when videoMissing is true, and it is passed to
                        // SessionCard either way.
                        File videoFile = repository.videoFile(session);
                        // f and h compare onSessionClick and session with the values recorded last
                        // time. The click lambda is rebuilt and stored with k0 only when either
                        // changed or the slot still holds the empty marker e2.l_2.a; otherwise
                        // SessionCard receives the cached instance.
                        boolean clickChanged = composerImpl.f(onSessionClick) | composerImpl.h(session);
                        Object clickAction = composerImpl.N();
                        b1_2 empty = e2.l_2.a;
                        if (clickChanged || clickAction == empty) {
                            clickAction = new c2_2(onSessionClick, 2, session);
                            composerImpl.k0(clickAction);
                        }
                        Function0 onClick = (Function0) clickAction;
                        // The select action is keyed only on session, so a new state object alone
                        // does not rebuild it.
                        boolean sessionChanged = composerImpl.h(session);
                        Object selectAction = composerImpl.N();
                        if (sessionChanged || selectAction == empty) {
                            selectAction = new app.capture.flow.SetSessionAction(session, state, 1);
                            composerImpl.k0(selectAction);
                        }
                        Function0 onSelect = (Function0) selectAction;
                        Function0 onRetryClick = null;
                        // Both branches open a group with a distinct key and close it at once, so
                        // retryable and non-retryable cards use different slot groups; for
                        // non-retryable sessions onRetryClick stays null.
                        if (retryable != 0) {
                            composerImpl.Z(444781079);
                            // Rebuilt whenever session, repository or onRetry differs from the
                            // previous composition.
                            boolean retryChanged = composerImpl.h(session) | composerImpl.h(repository) | composerImpl.f(onRetry);
                            Object retryAction = composerImpl.N();
                            if (retryChanged || retryAction == empty) {
                                retryAction = new app.ui2.SessionRetryAction(session, repository, onRetry);
                                composerImpl.k0(retryAction);
                            }
                            onRetryClick = (Function0) retryAction;
                            composerImpl.p(false);
                        } else {
                            composerImpl.Z(445258851);
                            composerImpl.p(false);
                        }
                        // SessionCard receives the file, the missing flag and the three callbacks,
                        // the last of which may be null.
                        SessionScreensKt.SessionCard(session, videoFile, null, videoMissing, onClick, onSelect, onRetryClick, composerImpl, 0);
                    }
                    // This and the next two calls close, in order, the loop group, the list node
                    // and the outer node.
                    composerImpl.p(false);
                    composerImpl.p(true);
                    composerImpl.p(true);
                } else {
                    composerImpl.T();
                }
                return ba.n_2.a;
            }
        }
    }

    /**
     * Kind 1 constructor; it stores onSessionClick in detail and onRetry in orientation, which
     * invoke's default branch relies on.
     */
    public SessionCardContent(SessionDayGroup group, SessionRepository repository, Function1 onSessionClick, Function1 onRetry, g1_2 state) {
        this.kind = 1;
        this.primaryText = group;
        this.secondaryText = repository;
        this.detail = onSessionClick;
        this.orientation = onRetry;
        this.alignment = state;
    }
}
