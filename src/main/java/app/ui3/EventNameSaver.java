/*
 * Handles a name chosen for a shot event by storing it in the repository and then updating the
 * selection state. When a name is set, it moves the selection to the adjacent shot if one exists.
 * The adjacent shot is looked up before the assignment is written. A null name skips that lookup
 * and clears only the selected state.
 */
package app.ui3;

import app.analysis.PlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;

// Assigns the entered name to the shot event; when a name is set, queues the adjacent shot and selects it in both states.
public final class EventNameSaver implements Function1 {
    public final ShotEvent $event;
    public final SessionRepository $repository;
    public final String $sessionId;
    public final PlayerViewModel $viewModel;
    public final CaptureSession session;
    public final e2.g1_2 $selectedState;
    public final e2.g1_2 $segmentState;

    public EventNameSaver(e2.g1_2 sessionState1, e2.g1_2 sessionState2, String shotNodes, PlayerViewModel playerViewModel, CaptureSession captureSession, SessionRepository repository, ShotEvent state) {
        this.$event = state;
        this.$repository = repository;
        this.$sessionId = shotNodes;
        this.$viewModel = playerViewModel;
        this.session = captureSession;
        this.$selectedState = sessionState1;
        this.$segmentState = sessionState2;
    }

    @Override
    public final Object invoke(Object p1) {
        String name = (String) p1;
        String object;
        if (name == null) {
            object = null;
        } else {
            // Looked up before assignEvent runs, so the search sees the session as it was before
            // this name was stored.
            object = HighlightComposablesKt.findAdjacentShotId(this.$viewModel, this.session, this.$event);
        }
        String shotId = this.$event.getId();
        this.$repository.assignEvent(this.$sessionId, shotId, name);
        // When no adjacent id is found, $segmentState keeps its old value while $selectedState
        // becomes null.
        if (object != null) {
            this.$viewModel.queueSegment(object, true);
            this.$selectedState.setValue(object);
            this.$segmentState.setValue(object);
        } else {
            this.$selectedState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
