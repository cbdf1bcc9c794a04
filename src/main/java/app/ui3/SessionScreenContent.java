/*
 * One Function2 whose meaning depends on which constructor ran. The seven Object fields hold
 * different things per mode, and invoke casts each back to the type its constructor stored. In
 * mode 0, a black full-size box stacks the video view, a tap layer, an optional play button and an
 * overlay row. The row holds the exit button, paging, a chip, the controls and, while the dialog
 * state is true, a player picker. In mode 1, four settings rows each get a click action kept in
 * the composer's slots, so it is built once and reused across passes.
 */
package app.ui3;

import android.content.Context;

import l1.FillElement;

import app.ui.content.d6_2;

import app.capture.v1_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.capture.flow.ResetStateAction;
import callbacks.CheckUpdateAction;
import content.AboutEntries;
import media.HighlightReelPlayer;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import settings.ContextAction;
import settings.SettingsComponents;
import settings.SettingsStateAction;
import theme.AppFonts;
import app.update.UpdateChecker;

public final class SessionScreenContent implements Function2 {
    // 0 renders the fullscreen reel player, 1 the about rows of the settings screen.
    public final int mode;
    /**
     * Mode 0: the HighlightReelPlayer. Mode 1: the UpdateChecker.
     */
    public final Object state;
    /**
     * Mode 0: the Function1 handed to the tap layer and playbackControls. Mode 1: the Context used
     * by the contact row.
     */
    public final Object callback;
    /**
     * Mode 0: the CaptureSession passed to the picker. Mode 1: the state holding whether the
     * update dialog is shown.
     */
    public final Object session;
    /**
     * Mode 0: the SessionRepository passed to the picker. Mode 1: the update message state.
     */
    public final Object repository;
    /**
     * Mode 0: the Function1 passed to the picker. Mode 1: the update result state.
     */
    public final Object onDelete;
    /**
     * Mode 0: the Function0 run by the exit button. Mode 1: the document state shared by the
     * agreement and privacy rows.
     */
    public final Object onBack;
    /**
     * Mode 0: the state that chooses between the chip and the picker. Mode 1: the checking flag
     * that picks the first row's title.
     */
    public final e2.g1_2 showDialog;

    public SessionScreenContent(HighlightReelPlayer player, Function1 callback, CaptureSession captureSession, SessionRepository sessionRepository, Function1 onDelete, Function0 onBack, e2.g1_2 dialogState) {
        this.mode = 0;
        this.state = player;
        this.callback = callback;
        this.session = captureSession;
        this.repository = sessionRepository;
        this.onDelete = onDelete;
        this.onBack = onBack;
        this.showDialog = dialogState;
    }

    /**
     * Arguments land in fields whose names do not match: checking goes to showDialog, updateResult
     * to onDelete, documentState to onBack.
     */
    public SessionScreenContent(UpdateChecker checker, Context context, e2.g1_2 checking, e2.g1_2 updateResult, e2.g1_2 showUpdateDialog, e2.g1_2 updateMessage, e2.g1_2 documentState) {
        this.mode = 1;
        this.state = checker;
        this.callback = context;
        this.showDialog = checking;
        this.onDelete = updateResult;
        this.session = showUpdateDialog;
        this.repository = updateMessage;
        this.onBack = documentState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ba.n_2 unit = ba.n_2.a;
        // N() results are compared with empty by identity. On a match, a fresh action is built and
        // stored with k0, so later passes get the stored object back.
        e2.b1_2 empty = e2.l_2.a;
        switch (this.mode) {
            case 0: {
                HighlightReelPlayer player = (HighlightReelPlayer) this.state;
                e2.n1_2 currentIndex = player.currentIndex;
                Function1 callback = (Function1) this.callback;
                CaptureSession captureSession = (CaptureSession) this.session;
                SessionRepository sessionRepository = (SessionRepository) this.repository;
                Function1 onDelete = (Function1) this.onDelete;
                Function0 onBack = (Function0) this.onBack;
                e2.s_2 composer = (e2.s_2) obj;
                int changed = (Integer) obj2;
                q2.i_2 center = q2.b_2.W;
                // When Q returns false, the whole tree is skipped and only T runs.
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                    long black = x2.t_2.b;
                    q.c0_2 shape = x2.p_2.a_3;
                    // The full-size black background hosts every other layer, and its size
                    // modifier is reused by the video view and the tap layer.
                    q2.q_2 background = androidx.compose.foundation.a_2.b(fillMaxSize, black, shape);
                    m3.f0_2 boxPolicy = l1.p_2.e(q2.b_2.i, false);
                    // Each node below follows the same order: policy, a key from composer.S,
                    // locals and modifier, then d0. After that comes k(nodeFactory) when R is true
                    // or n0 otherwise, then the setters. The key setter runs only when R is true
                    // or the stored value differs.
                    int boxKey = Long.hashCode(composer.S);
                    v1_2 boxLocals = composer.l();
                    q2.q_2 boxModifier = q2.a_2.c(composer, background);
                    o3.n_2 nodeFactory = o3.i_2.b;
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
                    o3.h_2 setCompoundKey = o3.i_2.f;
                    if (composer.R || !pa.j_2.a(composer.N(), boxKey)) {
                        a8.d_2.r(boxKey, composer, boxKey, setCompoundKey);
                    }
                    o3.h_2 setModifier = o3.i_2.c;
                    e2.b_2.A(composer, boxModifier, setModifier);
                    // The video view is added before the tap layer and controls in this box.
                    ReelUi.nativeVideoView(player, false, fillMaxSize, composer, 432);
                    Object remembered = composer.N();
                    // The interaction source lives in a slot, so it is created by a8.d_2.p only on
                    // the pass where N() returns empty.
                    k1.l_2 interactionSource = (k1.l_2) (remembered == empty ? a8.d_2.p(composer) : remembered);
                    boolean playerChanged = composer.h(player);
                    Object toggle = composer.N();
                    // The toggle is rebuilt when h(player) reports a different player or no toggle
                    // is stored yet. This keeps the click bound to the current player.
                    if (playerChanged || toggle == empty) {
                        toggle = new PlaybackToggleAction(player, 0);
                        composer.k0(toggle);
                    }
                    // A full-size layer clicks through the toggle. The callback and a
                    // ChannelCollector wrapping it go to i3.y_2.a together.
                    l1.p_2.a(i3.y_2.a(androidx.compose.foundation.a_2.e(fillMaxSize, interactionSource, null, false, null, (Function0) toggle, 28), callback, new ChannelCollector(callback, null, 0)), composer, 0);
                    boolean ended = (Boolean) player.isEnded.getValue();
                    q2.n_2 modifier = q2.n_2.a;
                    // The centered play button is shown only when playback has ended and the
                    // player is not loading. Each branch opens its own keyed group with Z and
                    // closes it with p(false), so both paths leave the slots balanced.
                    if (ended && !player.isLoading()) {
                        composer.Z(-1416789960);
                        ReelUi.playButton(player, 64, androidx.compose.foundation.layout.b_2.a.a(modifier, center), null, composer, 48, 8);
                        composer.p(false);
                    } else {
                        composer.Z(-1416677523);
                        composer.p(false);
                    }
                    q2.q_2 insetModifier = q2.a_2.a(fillMaxSize, new l1.h1_2(3, 2));
                    l1.w0_2 rowPolicy = l1.v0_2.a(l1.j_2.a, q2.b_2.b0, composer, 0);
                    int rowKey = Long.hashCode(composer.S);
                    v1_2 rowLocals = composer.l();
                    q2.q_2 rowModifier = q2.a_2.c(composer, insetModifier);
                    composer.d0();
                    if (composer.R) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, rowPolicy, setMeasurePolicy);
                    e2.b_2.A(composer, rowLocals, setLocals);
                    if (composer.R || !pa.j_2.a(composer.N(), rowKey)) {
                        a8.d_2.r(rowKey, composer, rowKey, setCompoundKey);
                    }
                    e2.b_2.A(composer, rowModifier, setModifier);
                    l1.x0_2 rowScope = l1.x0_2.a;
                    // The column takes a weighted share of the overlay row. It is padded with 16
                    // and the spacing value 12, which the chip reuses later.
                    q2.q_2 weighted = l1.x0_2.a(rowScope, modifier).e(androidx.compose.foundation.layout.c_2.b);
                    float spacing = 12;
                    q2.q_2 columnPadding = androidx.compose.foundation.layout.a_2.j(weighted, 16, spacing);
                    l1.w_2 columnPolicy = l1.u_2.a(l1.j_2.c, q2.b_2.e0, composer, 0);
                    int columnKey = Long.hashCode(composer.S);
                    v1_2 columnLocals = composer.l();
                    q2.q_2 columnModifier = q2.a_2.c(composer, columnPadding);
                    composer.d0();
                    if (composer.R) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, columnPolicy, setMeasurePolicy);
                    e2.b_2.A(composer, columnLocals, setLocals);
                    if (composer.R || !pa.j_2.a(composer.N(), columnKey)) {
                        a8.d_2.r(columnKey, composer, columnKey, setCompoundKey);
                    }
                    e2.b_2.A(composer, columnModifier, setModifier);
                    q2.h_2 centerVertically = q2.b_2.c0;
                    // The header row puts 10 between its children and centers them vertically.
                    l1.w0_2 headerPolicy = l1.v0_2.a(l1.j_2.g(10), centerVertically, composer, 54);
                    int headerKey = Long.hashCode(composer.S);
                    v1_2 headerLocals = composer.l();
                    q2.q_2 headerModifier = q2.a_2.c(composer, modifier);
                    composer.d0();
                    if (composer.R) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, headerPolicy, setMeasurePolicy);
                    e2.b_2.A(composer, headerLocals, setLocals);
                    if (composer.R || !pa.j_2.a(composer.N(), headerKey)) {
                        a8.d_2.r(headerKey, composer, headerKey, setCompoundKey);
                    }
                    e2.b_2.A(composer, headerModifier, setModifier);
                    // The exit button is a 36-sized clipped box on half-alpha black. Clicking it
                    // runs onBack.
                    q2.q_2 exitButton = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(g3.c_2.p(androidx.compose.foundation.layout.c_2.l(modifier, 36), r1.e_2.a), x2.t_2.c(black, 0.5f), shape), false, null, onBack, 7);
                    m3.f0_2 buttonPolicy = l1.p_2.e(center, false);
                    int buttonKey = Long.hashCode(composer.S);
                    v1_2 buttonLocals = composer.l();
                    q2.q_2 buttonModifier = q2.a_2.c(composer, exitButton);
                    composer.d0();
                    if (composer.R) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, buttonPolicy, setMeasurePolicy);
                    e2.b_2.A(composer, buttonLocals, setLocals);
                    if (composer.R || !pa.j_2.a(composer.N(), buttonKey)) {
                        a8.d_2.r(buttonKey, composer, buttonKey, setCompoundKey);
                    }
                    e2.b_2.A(composer, buttonModifier, setModifier);
                    c3.f_2 exitIcon = x1.a_2.f();
                    long white = x2.t_2.c;
                    // The white icon has size 20 and a fixed content description.
                    b2.i1_2.b(exitIcon, "\u9000\u51fa\u5168\u5c4f", androidx.compose.foundation.layout.c_2.l(modifier, 20), white, composer, 3504, 0);
                    // p(true) closes the button box node opened above.
                    composer.p(true);
                    // The page indicator is drawn only when targets is non-empty. Its index is
                    // currentIndex.i() and its count is the size of targets.
                    if (!player.getTargets().isEmpty()) {
                        composer.Z(-1966771019);
                        ReelUi.pageIndicator(currentIndex.i(), player.getTargets().size(), true, composer, 384, 0);
                    } else {
                        composer.Z(-840296017);
                    }
                    composer.p(false);
                    ReelUi.loopSection(player, null, composer, 0, 2);
                    // A row-scope weight gives this element the header row's leftover width,
                    // placing the chip after it at the row's far end.
                    l1.c_2.b(composer, l1.x0_2.a(rowScope, modifier));
                    e2.g1_2 dialogState = this.showDialog;
                    // The chip is shown only while the dialog state is false and targets exist. It
                    // is replaced by the picker once the dialog state turns true.
                    if (!(Boolean) dialogState.getValue() && !player.getTargets().isEmpty()) {
                        composer.Z(-840072011);
                        x3.c_2 builder = new x3.c_2();
                        // The display font is pushed just before the number and popped in finally,
                        // so only that part is styled even if b throws. The text appended after it
                        // is plain.
                        int styleIndex = builder.e(new x3.z_2(0L, 0L, null, null, null, AppFonts.display, null, 0L, null, null, null, 0L, null, null, 65503));
                        try {
                            // The shown number is one-based: a currentIndex of 0 displays 1.
                            builder.b("\u7b2c " + (currentIndex.i() + 1) + " \u4e2a");
                        } finally {
                            builder.d(styleIndex);
                        }
                        builder.b(" \u00b7 \u9009\u7403");
                        x3.f_2 label = builder.f();
                        long fontSize = q8.r_2.v(14);
                        c4.t_2 fontWeight = c4.t_2.Y;
                        q2.q_2 chip = androidx.compose.foundation.a_2.b(g3.c_2.p(modifier, r1.e_2.a()), x2.t_2.c(black, 0.5f), shape);
                        Object openDialog = composer.N();
                        // The open action captures only dialogState, so it is built once and never
                        // rebuilt.
                        if (openDialog == empty) {
                            openDialog = new ResetStateAction((app.capture.g1_2) dialogState, 5);
                            composer.k0(openDialog);
                        }
                        // The clickable chip is padded with 12 and 7 before the styled label is
                        // drawn in white at size 14.
                        d6_2.c(label, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(chip, false, null, (Function0) openDialog, 7), spacing, 7), white, fontSize, fontWeight, null, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 200064, 0, 262096);
                        composer.p(false);
                    } else {
                        composer.Z(-839252433);
                        composer.p(false);
                    }
                    // Closes the header row. The next element and the controls belong to the
                    // column.
                    composer.p(true);
                    l1.c_2.b(composer, l1.x_2.a());
                    ReelUi.playbackControls(player, true, callback, null, null, null, composer, 48, 56);
                    // Closes the column. The picker below belongs to the outer row.
                    composer.p(true);
                    // While the dialog state is true, the picker is shown. Its close action is
                    // ResetStateAction mode 6 on the same state that mode 5 uses to open it.
                    if ((Boolean) dialogState.getValue()) {
                        composer.Z(1072818352);
                        Object closeDialog = composer.N();
                        if (closeDialog == empty) {
                            closeDialog = new ResetStateAction((app.capture.g1_2) dialogState, 6);
                            composer.k0(closeDialog);
                        }
                        ReelUi.playerPicker(player, captureSession, sessionRepository, onDelete, (Function0) closeDialog, composer, 24576);
                        composer.p(false);
                    } else {
                        composer.Z(1072934633);
                        composer.p(false);
                    }
                    // These two p(true) calls close the outer row and then the black box, matching
                    // the first two nodes opened.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            default: {
                UpdateChecker checker = (UpdateChecker) this.state;
                Context context = (Context) this.callback;
                e2.g1_2 updateResult = (e2.g1_2) this.onDelete;
                e2.g1_2 showUpdateDialog = (e2.g1_2) this.session;
                e2.g1_2 updateMessage = (e2.g1_2) this.repository;
                e2.g1_2 documentState = (e2.g1_2) this.onBack;
                e2.s_2 composer = (e2.s_2) obj;
                int changed = (Integer) obj2;
                if (composer.Q(1 & changed, (changed & 3) != 2)) {
                    e2.g1_2 checking = this.showDialog;
                    // The first row's title switches between two fixed strings according to the
                    // checking flag.
                    String str = ((Boolean) checking.getValue()).booleanValue() ? "\u6b63\u5728\u68c0\u67e5\u66f4\u65b0\u2026" : "\u5f53\u524d\u7248\u672c";
                    List aboutEntries = AboutEntries.entries;
                    boolean checkerChanged = composer.h(checker);
                    Object checkUpdate = composer.N();
                    // The update action is rebuilt when h(checker) reports a change. It captures
                    // checking, updateResult, showUpdateDialog and updateMessage.
                    if (checkerChanged || checkUpdate == empty) {
                        CheckUpdateAction action = new CheckUpdateAction(checker, checking, updateResult, showUpdateDialog, updateMessage, 3);
                        composer.k0(action);
                        checkUpdate = action;
                    }
                    SettingsComponents.SettingsItem(str, null, "v1.0.3", false, 0L, null, (Function0) checkUpdate, composer, 0, 58);
                    SettingsComponents.SettingsDivider(0, composer);

                    // The agreement and privacy rows share documentState through
                    // SettingsStateAction modes 4 and 5. Both are kept once with no change check.
                    Object showAgreement = composer.N();
                    if (showAgreement == empty) {
                        showAgreement = new SettingsStateAction(documentState, 4);
                        composer.k0(showAgreement);
                    }
                    SettingsComponents.SettingsItem("\u7528\u6237\u534f\u8bae", null, null, false, 0L, null, (Function0) showAgreement, composer, 1572870, 62);
                    SettingsComponents.SettingsDivider(0, composer);

                    Object showPrivacy = composer.N();
                    if (showPrivacy == empty) {
                        showPrivacy = new SettingsStateAction(documentState, 5);
                        composer.k0(showPrivacy);
                    }
                    SettingsComponents.SettingsItem("\u9690\u79c1\u653f\u7b56", null, null, false, 0L, null, (Function0) showPrivacy, composer, 1572870, 62);
                    SettingsComponents.SettingsDivider(0, composer);
                    // The plain | means h(context) is evaluated even when f already returned true.
                    // The contact action is rebuilt if either check reports a change.
                    boolean contactChanged = composer.f(l1.x_2.a) | composer.h(context);
                    Object contact = composer.N();
                    if (contactChanged || contact == empty) {
                        contact = new ContextAction(context, 2);
                        composer.k0(contact);
                    }
                    // The contact row is last, so no divider follows it.
                    SettingsComponents.SettingsItem("\u8054\u7cfb\u6211\u4eec", null, "support@company.example", false, 0L, null, (Function0) contact, composer, 390, 58);
                } else {
                    composer.T();
                }
                return unit;
            }
        }
    }
}
