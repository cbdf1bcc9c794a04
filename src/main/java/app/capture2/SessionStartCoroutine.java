/*
 * Coroutine body that starts recording once the requested and ready flags both hold true and the
 * started flag is still false. The body never suspends: invokeSuspend checks the flags and calls
 * RecordingScreen.startRecording, passing startedState along, then returns Unit. create copies
 * every captured value into a fresh instance bound to the given continuation, and invoke runs that
 * copy directly and returns Unit whatever happens.
 */
package app.capture2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import ha.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;

import app.camera.ClipRecorder;

public final class SessionStartCoroutine extends SuspendLambda implements Function2 {

    public final MutableState requestedState;

    public final MutableState readyState;

    public final MutableState startedState;

    public final boolean showWatermark;

    public final SessionRepository repository;

    public final Context context;

    public final CaptureSession session;

    public final ClipRecorder clipRecorder;

    public final MutableState firstOutputState;

    public final MutableState secondOutputState;

    public SessionStartCoroutine(MutableState requestedState, MutableState readyState, MutableState startedState, boolean showWatermark, SessionRepository sessionRepository, Context context, CaptureSession session, ClipRecorder clipRecorder, MutableState firstOutputState, MutableState secondOutputState, Continuation completion) {
        // Arity 2 matches the (CoroutineScope, Continuation) pair that invoke receives.
        super(2, completion);
        this.requestedState = requestedState;
        this.readyState = readyState;
        this.startedState = startedState;
        this.showWatermark = showWatermark;
        this.repository = sessionRepository;
        this.context = context;
        this.session = session;
        this.clipRecorder = clipRecorder;
        this.firstOutputState = firstOutputState;
        this.secondOutputState = secondOutputState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {

        return new SessionStartCoroutine(this.requestedState, this.readyState, this.startedState, this.showWatermark, this.repository, this.context, this.session, this.clipRecorder, this.firstOutputState, this.secondOutputState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // The receiver itself is never run; a copy bound to the given continuation is, and its
        // return value is discarded because invoke always returns Unit.
        SessionStartCoroutine sessionStartCoroutine = (SessionStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sessionStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.X(result);
        // Both flags must hold true. requestedState is read first, so readyState is read only when
        // a request exists, and a null value in either one throws NullPointerException on
        // unboxing.
        if ((Boolean) this.requestedState.getValue() && (Boolean) this.readyState.getValue()) {
            MutableState mutableState = this.startedState;
            // When startedState already holds true this step is skipped, so running the coroutine
            // again while every flag holds true starts nothing further from here.
            if (!(Boolean) mutableState.getValue()) {
                RecordingScreen.startRecording(this.showWatermark, this.repository, this.context, this.session, this.clipRecorder, mutableState, this.firstOutputState, this.secondOutputState);
            }
        }
        return Unit.INSTANCE;
    }
}
