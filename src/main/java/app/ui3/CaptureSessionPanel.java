/*
 * Builds the expanded part of a capture session card as a three-argument function called with a
 * scope, a composer and an Integer. It opens a column, draws the stats row, and opens a row
 * holding two buttons: one shown only when the session's video exists, and an export button. It
 * then closes the row, adds buttons chosen by session status, and closes the column. Click
 * handlers are rebuilt only when an input reports a change or the value read back equals e2.l_2.a.
 * Every keyed composer.Z branch ends with composer.p(false).
 */
package app.ui3;

import app.analysis.PlayerViewModel;
import app.analysis.ui.ReviewScreenContent;
import app.capture.flow.CaptureScreenKt;
import app.capture.flow.ResetStateAction;
import app.ui2.SessionRetryAction;
import app.ui4.ColorPalette;

import app.capture.v1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.HighlightFilter;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.SessionStatus;

/**
 * AnimatedVisibility content: a column holding the stats row and a row of export buttons, then
 * status-dependent session buttons below the row.
 */
public final class CaptureSessionPanel implements Function3 {
    /**
     * Supplies the stats row, the video check, the makes list and the status that chooses the
     * bottom buttons; it is also captured by every SessionRetryAction.
     */
    public final CaptureSession session;
    /**
     * Only its player id is read here: null picks the first export label and session.makes(null),
     * and a non-null id picks the second label and that player's makes.
     */
    public final HighlightFilter filter;
    /**
     * Asked whether the session's video exists and captured by the retry actions; a change to it
     * is tested before each retry handler is reused.
     */
    public final SessionRepository repository;
    /**
     * Handed to each SessionRetryAction; a changed instance causes those handlers to be rebuilt.
     */
    public final Function1 onAction;
    /**
     * Paired with onSave in the ActionRunner behind the first button; a change in either one
     * rebuilds that runner.
     */
    public final PlayerViewModel stateHolder;
    public final Function0 onSave;
    /**
     * Its value is cast to Boolean on each call, so it must hold a non-null Boolean or unboxing
     * throws; the result goes to ActionButton as its fifth argument.
     */
    public final e2.g1_2 exportingState;
    /**
     * Cast to app.capture.g1_2 when the ResetStateAction is first built, so it must be of that
     * type.
     */
    public final e2.g1_2 outputState;

    public CaptureSessionPanel(CaptureSession session, HighlightFilter filter, SessionRepository repository,
                               Function1 onAction, PlayerViewModel stateHolder, Function0 onSave,
                               e2.g1_2 exportingState, e2.g1_2 outputState) {
        this.session = session;
        this.filter = filter;
        this.repository = repository;
        this.onAction = onAction;
        this.stateHolder = stateHolder;
        this.onSave = onSave;
        this.exportingState = exportingState;
        this.outputState = outputState;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        e1.k_2 scope = (e1.k_2) p1;
        app.capture.Composer composer = (app.capture.Composer) p2;
        ((Integer) p3).getClass();
        pa.j_2.e("$this$AnimatedVisibility", scope);
        float spacing = HighlightComposablesKt.SpacingSmall;
        // modifierCompanion is also the starting point of the row modifier, the weight modifier
        // and the fill-width modifiers below.
        q2.n_2 modifierCompanion = q2.n_2.a;
        q2.q_2 columnModifier = androidx.compose.ui.layout.a_2.b(
                androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(modifierCompanion, spacing, 0.0F, 2), 0.0F, 0.0F, 0.0F, 4, 7),
                new ReviewScreenContent(12)
        );
        l1.w_2 columnPolicy = l1.u_2.a(l1.j_2.g(16), q2.b_2.e0, composer, 6);

        // Column node: stats row followed by the action row
        int columnKeyHash = e2.b_2.r(composer);
        v1_2 columnLocals = composer.l();
        q2.q_2 columnMaterialized = q2.a_2.c(composer, columnModifier);
        o3.n_2 nodeFactory = o3.i_2.b;
        // composer.R chooses the path: when true the node factory goes to composer.k, otherwise
        // composer.n0 runs. The row below repeats this with the same factory.
        composer.d0();
        if (composer.R) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }

        // These four setters are reused for the row, which applies its policy, locals, key hash
        // and modifier through the same calls.
        o3.h_2 setMeasurePolicy = o3.i_2.e;
        e2.b_2.A(composer, columnPolicy, setMeasurePolicy);
        o3.h_2 setLocals = o3.i_2.d;
        e2.b_2.A(composer, columnLocals, setLocals);
        o3.h_2 setKeyHash = o3.i_2.f;
        // The key hash is written only when composer.R is true or the value read back differs from
        // columnKeyHash; rowKeyHash below follows the same rule.
        if (composer.R || !pa.j_2.a(composer.N(), columnKeyHash)) {
            a8.d_2.r(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }

        o3.h_2 setModifier = o3.i_2.c;
        e2.b_2.A(composer, columnMaterialized, setModifier);

        CaptureSession session = this.session;
        HighlightFilter filter = this.filter;
        // Rendered before the row is opened, so the stats row sits above the buttons.
        HighlightComposablesKt.SessionStatsRow(session, filter, composer, 0);

        // Row node holding the buttons
        q2.q_2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
        l1.w0_2 rowPolicy = l1.v0_2.a(l1.j_2.g(10), q2.b_2.b0, composer, 6);
        int rowKeyHash = e2.b_2.r(composer);
        v1_2 rowLocals = composer.l();
        q2.q_2 rowMaterialized = q2.a_2.c(composer, rowModifier);
        composer.d0();
        if (composer.R) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }

        e2.b_2.A(composer, rowPolicy, setMeasurePolicy);
        e2.b_2.A(composer, rowLocals, setLocals);

        if (composer.R || !pa.j_2.a(composer.N(), rowKeyHash)) {
            a8.d_2.r(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }

        e2.b_2.A(composer, rowMaterialized, setModifier);

        SessionRepository repository = this.repository;
        // When the video is missing, the else branch still calls composer.Z with its own key and
        // then composer.p(false) with nothing between, so both branches make the same pair of
        // calls.
        boolean videoExists = repository.videoExists(session);
        e2.b1_2 empty = e2.l_2.a;
        if (videoExists) {
            composer.Z(-777706279);
            PlayerViewModel stateHolder = this.stateHolder;
            // The bitwise | runs both checks even when the first is already true, which || would
            // skip.
            boolean changed = composer.h(stateHolder) | composer.f(this.onSave);
            Object saveAction = composer.N();
            // A new ActionRunner is built when either input changed or the value read back equals
            // the empty marker, then passed to composer.k0; otherwise the earlier runner is
            // reused.
            if (changed || saveAction == empty) {
                saveAction = new ActionRunner(stateHolder, this.onSave);
                composer.k0(saveAction);
            }

            Function0 onOriginalClick = (Function0) saveAction;
            c3.f_2 originalIcon = x.r0_2.h();
            // Sizes derive from 18: 18 * 0.7 = 12.6 is passed just before the accent color and 18
            // * 1.2 = 21.6 just after it.
            float size = 18;
            long accent = ColorPalette.accent;
            CaptureScreenKt.VideoButton("原片", onOriginalClick, null, false, false, originalIcon, false, size * 0.7F, new x2.t_2(accent), size * 1.2F, composer, 920125446, 28);
            composer.p(false);
        } else {
            composer.Z(-777082590);
            composer.p(false);
        }

        // A null player id gives the first label and any id gives the second; the same id feeds
        // session.makes on the next line.
        String exportLabel = filter.getPlayerId() == null ? "导出进球合集" : "导出该球员集锦";
        // hasMakes is false when session.makes returns an empty list; it is the fourth
        // ActionButton argument, next to exporting.
        boolean hasMakes = !session.makes(filter.getPlayerId()).isEmpty();

        boolean exporting = (Boolean) this.exportingState.getValue();

        // Share icon is built once and cached
        c3.f_2 shareIcon = wa.g_2.e;
        // The icon lives in the static wa.g_2.e, so it is built only while that field is null, and
        // later calls from any panel reuse it.
        if (shareIcon == null) {
            c3.e_2 builder = new c3.e_2("Outlined.Share", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = c3.i0_2.a;
            x2.r0_2 fill = new x2.r0_2(x2.t_2.b);

            // The commands form four runs, each opened by path.q at (18,16.08), (18,4), (6,13) or
            // (18,20.02) and ended by path.f().
            c3.g_2 path = new c3.g_2(0);
            path.q(18.0F, 16.08F);
            path.i(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
            path.o(8.91F, 12.7F);
            path.i(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
            path.s(-0.04F, -0.47F, -0.09F, -0.7F);
            path.p(7.05F, -4.11F);
            path.i(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
            path.i(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
            path.s(-1.34F, -3.0F, -3.0F, -3.0F);
            path.s(-3.0F, 1.34F, -3.0F, 3.0F);
            path.i(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
            path.o(8.04F, 9.81F);
            path.h(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F);
            path.i(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
            path.s(1.34F, 3.0F, 3.0F, 3.0F);
            path.i(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
            path.p(7.12F, 4.16F);
            path.i(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
            path.i(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
            path.s(2.92F, -1.31F, 2.92F, -2.92F);
            path.i(0.0F, -1.61F, -1.31F, -2.92F, -2.92F, -2.92F);
            path.f();
            path.q(18.0F, 4.0F);
            path.i(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
            path.s(-0.45F, 1.0F, -1.0F, 1.0F);
            path.s(-1.0F, -0.45F, -1.0F, -1.0F);
            path.s(0.45F, -1.0F, 1.0F, -1.0F);
            path.f();
            path.q(6.0F, 13.0F);
            path.i(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
            path.s(0.45F, -1.0F, 1.0F, -1.0F);
            path.s(1.0F, 0.45F, 1.0F, 1.0F);
            path.s(-0.45F, 1.0F, -1.0F, 1.0F);
            path.f();
            path.q(18.0F, 20.02F);
            path.i(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
            path.s(0.45F, -1.0F, 1.0F, -1.0F);
            path.s(1.0F, 0.45F, 1.0F, 1.0F);
            path.s(-0.45F, 1.0F, -1.0F, 1.0F);
            path.f();

            // path.i is handed to the builder with the fill, and builder.b() then yields the icon
            // that gets stored.
            c3.e_2.a(builder, path.i, fill, null, 1.0F, 2, 1.0F);
            shareIcon = builder.b();
            wa.g_2.e = shareIcon;
        }

        q2.q_2 weightModifier = l1.x0_2.a(l1.x0_2.a, modifierCompanion);
        // Unlike the other handlers, this one is checked only against the empty marker with no
        // input comparison, so the first ResetStateAction built is kept on later calls.
        Object resetAction = composer.N();
        if (resetAction == empty) {
            resetAction = new ResetStateAction((app.capture.g1_2) this.outputState, 16);
            composer.k0(resetAction);
        }

        CaptureScreenKt.ActionButton(exportLabel, (Function0) resetAction, weightModifier, hasMakes, exporting, false, shareIcon, false, composer, 48, 160);
        // Pairs with the row's composer.d0; the buttons below are placed in the column, under the
        // row.
        composer.p(true);

        // CANCELED adds two full-width buttons backed by SessionRetryAction modes 1 and 2. FAILED
        // or INTERRUPTED adds one with mode 3. Every other status adds only a keyed pair with
        // nothing between.
        SessionStatus status = session.getStatus();
        Function1 onAction = this.onAction;
        if (status == SessionStatus.CANCELED) {
            composer.Z(-95306485);
            // Each handler has its own change check, so repository, session and onAction are
            // tested again before the second button.
            boolean changed = composer.h(repository) | composer.h(session) | composer.f(onAction);
            Object firstAction = composer.N();
            if (changed || firstAction == empty) {
                firstAction = new SessionRetryAction(repository, session, onAction, 1);
                composer.k0(firstAction);
            }

            Function0 onFirstClick = (Function0) firstAction;
            q2.q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
            x.c_2.j(onFirstClick, fillWidth, false, ClipScreens.emptyStateContent, composer, 3120, 4);
            boolean changedAgain = composer.h(repository) | composer.h(session) | composer.f(onAction);
            Object secondAction = composer.N();
            if (changedAgain || secondAction == empty) {
                secondAction = new SessionRetryAction(repository, session, onAction, 2);
                composer.k0(secondAction);
            }

            Function0 onSecondClick = (Function0) secondAction;
            fillWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
            b2.u1_2.e(onSecondClick, fillWidth, false, null, null, null, null, ClipScreens.gridHeaderContent, composer, 805306416);
            composer.p(false);
        } else if (session.getStatus() != SessionStatus.FAILED && session.getStatus() != SessionStatus.INTERRUPTED) {
            composer.Z(-94087162);
            composer.p(false);
        } else {
            composer.Z(-94451381);
            boolean changed = composer.h(repository) | composer.h(session) | composer.f(onAction);
            Object retryAction = composer.N();
            if (changed || retryAction == empty) {
                retryAction = new SessionRetryAction(repository, session, onAction, 3);
                composer.k0(retryAction);
            }

            Function0 onRetry = (Function0) retryAction;
            q2.q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
            b2.u1_2.e(onRetry, fillWidth, false, null, null, null, null, ClipScreens.infoRowContent, composer, 805306416);
            composer.p(false);
        }

        // Pairs with the column's composer.d0, closing the node opened at the start of invoke.
        composer.p(true);
        return ba.n_2.a;
    }
}
