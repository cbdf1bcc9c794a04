package collections;

import androidx.compose.foundation.gestures.ScrollableState;

import kotlin.jvm.functions.Function0;

/**
 * Derived-state lambdas over a scroll state. Kind 9: whether the shot grid has been scrolled away
 * from its top (the highlight screen then hides the timeline and the export options).
 */
public final class StateListLambda implements Function0 {
    public final Object state;
    public final int kind;

    public StateListLambda(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((ScrollableState) this.state).getCanScrollBackward());
    }
}
