/*
 * Click action that records a request to record and starts recording right away if the ready flag
 * already holds true. The request flag is left set, so SessionStartCoroutine, which checks a
 * requested and a ready flag before calling the same RecordingScreen.startRecording, can start
 * recording later if it is given these same states. All of the captured values are passed through
 * to startRecording unchanged.
 */
package app.capture2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;

import app.camera.ClipRecorder;

public final class SaveSessionAction implements Function0 {

    public final MutableState requestedState;

    public final MutableState readyState;

    public final boolean showWatermark;

    public final SessionRepository repository;

    public final Context context;

    public final CaptureSession session;

    public final ClipRecorder clipRecorder;

    public final MutableState startedState;

    public final MutableState firstOutputState;

    public final MutableState secondOutputState;

    public SaveSessionAction(MutableState requestedState, MutableState readyState, boolean showWatermark, SessionRepository sessionRepository, Context context, CaptureSession session, ClipRecorder clipRecorder, MutableState startedState, MutableState firstOutputState, MutableState secondOutputState) {
        this.requestedState = requestedState;
        this.readyState = readyState;
        this.showWatermark = showWatermark;
        this.repository = sessionRepository;
        this.context = context;
        this.session = session;
        this.clipRecorder = clipRecorder;
        this.startedState = startedState;
        this.firstOutputState = firstOutputState;
        this.secondOutputState = secondOutputState;
    }

    @Override
    public final Object invoke() {
        // The request is stored before readiness is checked, so a click made before the camera is
        // ready is still remembered.
        this.requestedState.setValue(Boolean.TRUE);
        // readyState must hold a Boolean; unboxing a null value throws NullPointerException.
        if ((Boolean) this.readyState.getValue()) {
            RecordingScreen.startRecording(this.showWatermark, this.repository, this.context, this.session, this.clipRecorder, this.startedState, this.firstOutputState, this.secondOutputState);
        }
        return Unit.INSTANCE;
    }
}
