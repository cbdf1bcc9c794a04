/*
 * A continuation that re-enters ClipRecorder.analyzeFrames with itself, keeping the resumed value,
 * the label and a saved duration between suspensions.
 */
package app.camera;

import app.coroutines.ContinuationImpl;

public final class StartRecordingContinuation extends ContinuationImpl {
    public Object result;
    public double duration;
    public int label;
    public final ClipRecorder controller;

    public StartRecordingContinuation(ClipRecorder controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // OR with MIN_VALUE sets only the top bit, leaving the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.controller.analyzeFrames(0.0, this);
    }
}
