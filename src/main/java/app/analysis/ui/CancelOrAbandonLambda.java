/*
 * Runs one of two teardown actions for a capture session when invoked, chosen by the variant fixed
 * at construction. Variant 0 writes FALSE to the shared state and asks the repository to cancel
 * analysis for the session id; any other variant writes null and asks it to abandon the recording.
 * Both then call $onDone and return n_2.a.
 */
package app.analysis.ui;

import ba.n_2;

import app.capture.g1_2;

import kotlin.jvm.functions.Function0;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;

public final class CancelOrAbandonLambda implements Function0 {
    public final int variant;
    public final g1_2 $analysisState;
    public final SessionRepository $repo;
    public final CaptureSession $session;
    public final Function0 $onDone;

    public CancelOrAbandonLambda(SessionRepository repository, CaptureSession session, Function0 function0, g1_2 mutableState, int i) {
        this.variant = i;
        this.$repo = repository;
        this.$session = session;
        this.$onDone = function0;
        this.$analysisState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CaptureSession session = this.$session;
                g1_2 mutableState = this.$analysisState;
                SessionRepository repository = this.$repo;
                // In both branches the state write comes before the repository call and before
                // $onDone.
                mutableState.setValue(Boolean.FALSE);
                String id = session.getId();
                repository.cancelAnalysis(id);
                this.$onDone.invoke();
                break;
            default:
                CaptureSession session2 = this.$session;
                g1_2 mutableState2 = this.$analysisState;
                SessionRepository repository2 = this.$repo;
                // Writing null here rather than FALSE keeps the abandon outcome distinct from the
                // cancel outcome in the shared state.
                mutableState2.setValue(null);
                String id2 = session2.getId();
                repository2.abandonRecording(id2);
                this.$onDone.invoke();
                break;
        }
        return n_2.a;
    }
}
