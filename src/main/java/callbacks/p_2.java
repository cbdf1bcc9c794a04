package callbacks;

import androidx.core.util.Consumer;

import app.camera.ClipRecorder;
import app.camera.RecordingResult;

import kotlin.jvm.functions.Function1;

/**
 * The recording's event listener (kind 1: ClipRecorder). The recorder reports the end of a recording
 * with its duration in seconds, or with the error that ended it; either way the recorder stops
 * counting time, keeps the duration as its offset and hands the result to whoever waits in awaitResult.
 */
public final class p_2 implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public p_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        ClipRecorder recorder = (ClipRecorder) this.target;
        // An error event carries no duration, so the time counted so far stands for it.
        double duration = event instanceof Double ? (Double) event : recorder.elapsedSeconds();
        recorder.setRecording(false);
        recorder.setActiveRecording(null);
        recorder.offsetSeconds = duration;
        Function1 callback = recorder.getPendingCallback();
        recorder.setPendingCallback(null);
        if (callback != null) {
            callback.invoke(new RecordingResult(duration, null));
        }
    }
}
