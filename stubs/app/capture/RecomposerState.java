// Adapter: androidx.compose.runtime.Recomposer as its snapshot apply observer (MultiLambda kind 2) sees
// it: lock guards the state, stateFlow holds the RecomposeState, pending the changed state objects that
// wait for recomposition, and takeContinuation hands out the waiting work loop once there is work.
package app.capture;

import app.collection.SlotList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RecomposerState {
    public final Object lock = new Object();
    public final MutableStateFlow<Object> stateFlow = StateFlowKt.MutableStateFlow(RecomposeState.Inactive);
    public final SlotList pending = new SlotList();
    /** The work loop waiting for work (a CancellableContinuation), or null. */
    public Object workContinuation;

    /** Called under lock: with pending work the state becomes PendingWork and the waiting loop is taken. */
    public Object takeContinuation() {
        if (pending.set.isEmpty()) {
            return null;
        }
        stateFlow.setValue(RecomposeState.PendingWork);
        Object continuation = workContinuation;
        workContinuation = null;
        return continuation;
    }
}
