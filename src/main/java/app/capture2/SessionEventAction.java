/*
 * Packs four click actions into one Function0, chosen by kind, with loosely typed fields whose
 * meaning depends on kind. Kind 0 clears a flag and launches a CoroutineTask with a one-argument
 * callback. Kind 1 does the same with a no-argument callback, but only while a second flag is
 * false. Kind 2 sets a position to the video's duration and notifies an optional callback. Any
 * other kind deletes a shot event and first moves the player selection to a neighbouring make.
 */
package app.capture2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.capture.CoroutineTask;

import app.capture.n1_2;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;

import app.analysis.PlayerViewModel;
import app.analysis.VideoView;

import app.camera.ClipRecorder;

import app.ui2.SessionScreensKt;

public final class SessionEventAction implements Function0 {

    /**
     * Selects the branch in invoke. The two seven-argument constructors fix it at 3 and 0; the
     * eight-argument one takes it from the caller.
     */
    public final int kind;

    /**
     * A CoroutineScope for kinds 0 and 1, a VideoView for kind 2, and a ShotEvent otherwise;
     * invoke casts it, so a mismatched type throws ClassCastException.
     */
    public final Object target;

    public final MutableState firstState;

    public final MutableState secondState;

    /**
     * A ClipRecorder for kinds 0 and 1, a fallback duration state for kind 2, and a
     * PlayerViewModel otherwise.
     */
    public final Object controller;

    /**
     * A SessionRepository for every kind except 2, where it is the n1_2 position state.
     */
    public final Object repository;

    /**
     * A CaptureSession for every kind except 2, where it is the ready flag state.
     */
    public final Object session;

    /**
     * The one-argument callback for kind 0, the no-argument callback for kind 1, the state holding
     * an optional two-argument callback for kind 2, and the session id string otherwise.
     */
    public final Object extra;

    public SessionEventAction(MutableState firstState, MutableState secondState, String sessionId, PlayerViewModel playerViewModel, CaptureSession captureSession, SessionRepository repository, ShotEvent shotEvent) {
        this.kind = 3;
        this.target = shotEvent;
        this.session = captureSession;
        this.controller = playerViewModel;
        this.repository = repository;
        this.extra = sessionId;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    public SessionEventAction(Object target, MutableState firstState, MutableState secondState, Object controller, Object repository, Object session, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstState = firstState;
        this.secondState = secondState;
        this.controller = controller;
        this.repository = repository;
        this.session = session;
        this.extra = extra;
    }

    public SessionEventAction(CoroutineScope scope, MutableState firstState, ClipRecorder clipRecorder, SessionRepository repository, CaptureSession captureSession, Function1 function1, MutableState secondState) {
        this.kind = 0;
        this.target = scope;
        this.firstState = firstState;
        this.controller = clipRecorder;
        this.repository = repository;
        this.session = captureSession;
        this.extra = function1;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.target;
                ClipRecorder clipRecorder = (ClipRecorder) this.controller;
                SessionRepository sessionRepository = (SessionRepository) this.repository;
                CaptureSession captureSession = (CaptureSession) this.session;
                Function1 function1 = (Function1) this.extra;
                // The flag is cleared at once; the launched task is not awaited.
                this.firstState.setValue(Boolean.FALSE);
                ya.v.o(scope, null, new CoroutineTask(clipRecorder, sessionRepository, captureSession, function1, this.secondState, null, 3), 3);
                break;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) this.target;
                ClipRecorder clipRecorder2 = (ClipRecorder) this.controller;
                SessionRepository sessionRepository = (SessionRepository) this.repository;
                CaptureSession captureSession = (CaptureSession) this.session;
                Function0 function0 = (Function0) this.extra;
                this.firstState.setValue(Boolean.FALSE);
                MutableState mutableState = this.secondState;
                // Only one task is launched while the flag is set
                if (!(Boolean) mutableState.getValue()) {
                    // The flag is set before launch and never cleared here, so later invokes do
                    // nothing until other code resets it.
                    mutableState.setValue(Boolean.TRUE);
                    ya.v.o(scope, null, new CoroutineTask(clipRecorder2, sessionRepository, captureSession, function0, null, 4), 3);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                VideoView videoView = (VideoView) this.target;
                MutableState fallbackState = (MutableState) this.controller;
                n1_2 positionState = (n1_2) this.repository;
                MutableState readyState = (MutableState) this.session;
                State callbackState = (MutableState) this.extra;
                // Nothing changes unless the first state holds true.
                if ((Boolean) this.firstState.getValue()) {
                    Boolean playing = Boolean.FALSE;
                    this.secondState.setValue(playing);
                    int duration = videoView.getDuration();
                    Integer knownDuration = duration;
                    // A duration of 0 or less is treated as unknown and the fallback state's value
                    // is stored instead; for example, -1 stores the fallback, while 90000 stores
                    // 90000.
                    if (duration <= 0) {
                        knownDuration = null;
                    }
                    SessionScreensKt.setIntValue(positionState, knownDuration != null ? knownDuration.intValue() : SessionScreensKt.getIntValue(fallbackState));
                    readyState.setValue(Boolean.TRUE);
                    // The callback state may hold null, and then no one is notified; otherwise the
                    // callback receives the stored position and false.
                    Function2 function2 = (Function2) callbackState.getValue();
                    if (function2 != null) {
                        function2.invoke(Integer.valueOf(positionState.i()), playing);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ShotEvent shotEvent = (ShotEvent) this.target;
                CaptureSession captureSession = (CaptureSession) this.session;
                PlayerViewModel playerViewModel = (PlayerViewModel) this.controller;
                SessionRepository sessionRepository = (SessionRepository) this.repository;
                String captureSessionId = (String) this.extra;
                // The search runs over makes after the view model's current filter, so index
                // counts positions in that filtered list.
                List<ShotEvent> makes = captureSession.makes(playerViewModel.getFilter());
                Iterator<ShotEvent> iterator = makes.iterator();
                int index = 0;
                while (true) {
                    // Reaching the end without a match sets index to -1, which skips the
                    // reselection step.
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (pa.j_2.a(iterator.next().getId(), shotEvent.getId())) {
                        break;
                    }
                    index++;
                }
                // Move the selection to the next make, or to the previous one when the deleted make was last
                if (index >= 0) {
                    // For example, with makes [A, B, C], deleting B selects C. Deleting C finds
                    // nothing at 3, so index drops to 1 and B is selected. Deleting the only make
                    // selects nothing.
                    ShotEvent neighbour = (ShotEvent) ca.n_2.m0(index + 1, makes);
                    if (neighbour == null) {
                        index--;
                        neighbour = (ShotEvent) ca.n_2.m0(index, makes);
                    }
                    if (neighbour != null) {
                        // Queuing happens before the delete and keeps the current segment mode.
                        playerViewModel.queueSegment(neighbour.getId(), playerViewModel.isSegmentMode());
                    }
                }
                this.firstState.setValue(null);
                // The first state is cleared before the repository delete, and the second after
                // it.
                sessionRepository.deleteEvent(shotEvent.getId(), captureSessionId);
                this.secondState.setValue(null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
