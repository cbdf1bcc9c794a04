/*
 * Function2 that, depending on kind, either forwards four stored arguments to a ComposableBody or
 * renders the recording screen or the phase report, always returning n_2.a. Arguments are stored
 * untyped and cast only at call time, so each kind needs its own argument order.
 */
package app.media.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.AppPreferences;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.TrainingReport;
import net.zaltalio.hoopclip.data.TrainingRepository;
import net.zaltalio.hoopclip.data.TrainingSession;

import app.capture2.RecordingScreen;
import app.training.ResultItem;
import app.training.TrainingScreensKt;

import app.capture.b_2;
import app.capture.s_2;

import ba.n_2;

public final class DispatchCallback implements Function2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final int flags;

    public DispatchCallback(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int flags, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                // Kind 0 reads arg1 as the body and hands arg2 to arg5 on in order. The low bit is
                // set after b_2.D.
                ComposableBody body = (ComposableBody) this.arg1;
                s_2 composerValue = (s_2) composer;
                ((Integer) changed).intValue();
                int updated = b_2.D(this.flags) | 1;
                body.invokeFour(this.arg2, this.arg3, this.arg4, this.arg5, composerValue, updated);
                break;
            }
            case 1: {
                CaptureSession session = (CaptureSession) this.arg1;
                SessionRepository repository = (SessionRepository) this.arg2;
                AppPreferences preferences = (AppPreferences) this.arg3;
                Function0 function = (Function0) this.arg4;
                Function1 function1 = (Function1) this.arg5;
                s_2 composerValue = (s_2) composer;
                ((Integer) changed).intValue();
                // Kind 1 expects a session, a repository, preferences, a no-argument callback and
                // a one-argument callback, in that order. Here the low bit is set on flags before
                // b_2.D.
                RecordingScreen.recordingScreen(session, repository, preferences, function, function1, composerValue, b_2.D(this.flags | 1));
                break;
            }
            // Every kind other than 0 and 1 is read as the phase report, so such a callback must
            // hold a training session, report, result item, repository and one-argument callback.
            default: {
                TrainingSession session = (TrainingSession) this.arg1;
                TrainingReport report = (TrainingReport) this.arg2;
                ResultItem item = (ResultItem) this.arg3;
                TrainingRepository repository = (TrainingRepository) this.arg4;
                Function1 function = (Function1) this.arg5;
                s_2 composerValue = (s_2) composer;
                ((Integer) changed).intValue();
                TrainingScreensKt.PhaseReport(session, report, item, repository, function, composerValue, b_2.D(this.flags | 1));
                break;
            }
        }
        return n_2.a;
    }
}
