/*
 * Continuation frame for CaptureController.collectPlayback that holds the controller, two saved
 * locals, the resume result and a state label.
 */
package app.media.capture;

import g1.x0_2;

import ha.c_2;
import ha.i_2;

public final class SuspendingContinuation extends c_2 {
    public x0_2 L$1;
    public i_2 L$2;
    public Object result;
    public int label;
    public CaptureController L$0;
    public final CaptureController this$0;

    public SuspendingContinuation(CaptureController controller, c_2 completion) {
        super(completion);
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before collectPlayback is re-entered with null arguments and
        // this frame, so that method can tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectPlayback(null, null, this);
    }
}
