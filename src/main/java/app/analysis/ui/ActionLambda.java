/*
 * Defers one of five composable calls until it is invoked with a composer and a changed value. The
 * kind field picks the target: 0 calls AnalysisComposables.sessionScreen, 1
 * CaptureSessionComposables.SessionInfoRow, 2 StreamCopy.actionRow, 3
 * CaptureScreenKt.SectionHeader, and any other value ReelUi.playerPicker. The five Object slots
 * hold that target's arguments and are cast back to their types inside invoke. Because of that,
 * the slot each constructor fills must match the slot its branch reads.
 */
package app.analysis.ui;

import app.camera.dispatch.StreamCopy;

import ba.n_2;

import app.capture.flow.CaptureScreenKt;

import app.capture.s_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;

import app.analysis.PlayerViewModel;

import q2.q_2;

import app.ui3.ReelUi;

import app.capture2.CaptureSessionComposables;
import setup.ShotType;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Takes the kind explicitly and stores each argument in the slot of the same name, so the
     * caller must order the arguments as the chosen branch reads them; for kind 0 that is session,
     * repository, then three callbacks.
     */
    public ActionLambda(Object first, Object second, Object third, Object fourth, Object fifth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                ((Number) changed).intValue();
                int updateChangedFlags = e2.b_2.D(1);
                AnalysisComposables.sessionScreen((CaptureSession) this.first, (SessionRepository) this.second, (Function0) this.third, (Function0) this.fourth, (Function1) this.fifth, (s_2) composer, updateChangedFlags);
                return n_2.a;
            case 1:
                ((Number) changed).intValue();
                int updateChangedFlags2 = e2.b_2.D(28087);
                CaptureSessionComposables.SessionInfoRow((String) this.first, (String) this.second, (ShotType) this.third, (String) this.fourth, (q2.i_2) this.fifth, (s_2) composer, updateChangedFlags2);
                return n_2.a;
            case 2:
                ((Number) changed).intValue();
                int updateChangedFlags3 = e2.b_2.D(391);
                // The slots are read out of order here, with fourth passed before third, which
                // matches the kind 2 constructor storing the label in fourth and onClick in third.
                StreamCopy.actionRow((String) this.first, (String) this.second, (String) this.fourth, (Function0) this.third, (q_2) this.fifth, (s_2) composer, updateChangedFlags3);
                return n_2.a;
            case 3:
                ((Number) changed).intValue();
                int updateChangedFlags4 = e2.b_2.D(1);
                CaptureScreenKt.SectionHeader((String) this.first, (String) this.second, (q_2) this.fifth, (Function0) this.third, (Function0) this.fourth, (s_2) composer, updateChangedFlags4);
                return n_2.a;
            // Handles kind 4 and any kind outside 0 to 3; the view model sits in fourth yet is
            // passed first.
            default:
                ((Number) changed).intValue();
                int updateChangedFlags5 = e2.b_2.D(24577);
                ReelUi.playerPicker((PlayerViewModel) this.fourth, (CaptureSession) this.first, (SessionRepository) this.second, (Function1) this.fifth, (Function0) this.third, (s_2) composer, updateChangedFlags5);
                return n_2.a;
        }
    }

    /**
     * Fixes kind at 2; label and onClick go into fourth and third so the kind 2 branch hands them
     * to actionRow in that order.
     */
    public ActionLambda(String title, String subtitle, String label, Function0 onClick, q_2 modifier, int flags) {
        this.kind = 2;
        this.first = title;
        this.second = subtitle;
        this.fourth = label;
        this.third = onClick;
        this.fifth = modifier;
    }

    /**
     * Fixes kind at 3; the modifier goes to fifth and the two callbacks to third and fourth, which
     * the kind 3 branch passes after the modifier.
     */
    public ActionLambda(String title, String subtitle, q_2 modifier, Function0 onFirst, Function0 onSecond, int flags) {
        this.kind = 3;
        this.first = title;
        this.second = subtitle;
        this.fifth = modifier;
        this.third = onFirst;
        this.fourth = onSecond;
    }

    /**
     * Fixes kind at 4, which is served by the default branch; the view model is stored in fourth
     * and onDismiss in third.
     */
    public ActionLambda(PlayerViewModel viewModel, CaptureSession session, SessionRepository repository, Function1 onSelect, Function0 onDismiss,
            int flags) {
        this.kind = 4;
        this.fourth = viewModel;
        this.first = session;
        this.second = repository;
        this.fifth = onSelect;
        this.third = onDismiss;
    }
}
