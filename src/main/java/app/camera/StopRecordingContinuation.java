/*
 * A continuation that re-enters ClipRecorder.awaitResult with itself, keeping the resumed value
 * and the label between suspensions.
 */
package app.camera;

import app.coroutines.ContinuationImpl;

public final class StopRecordingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClipRecorder controller;

    public StopRecordingContinuation(ClipRecorder controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.controller.awaitResult(this);
    }
}
