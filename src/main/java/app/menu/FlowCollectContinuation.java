/*
 * Resumable step that saves the incoming value in result, flags label and reruns flow.a with
 * itself as the continuation.
 */
package app.menu;

public final class FlowCollectContinuation extends ha.c_2 {
    public final bb.k_2 flow;
    public int label;
    public Object result;
    public Object state;
    public bb.k_2 pendingFlow;

    public FlowCollectContinuation(bb.k_2 flow, fa.c_2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        result = p;
        int oldLabel = this.label;
        // Sets the sign bit and keeps the lower bits; under the Kotlin suspend-function
        // convention, this marks the call to flow.a as a resume.
        oldLabel |= 0b10000000000000000000000000000000;
        label = oldLabel;
        Object returnValue = this.flow.a(null, this);
        return returnValue;
    }
}
