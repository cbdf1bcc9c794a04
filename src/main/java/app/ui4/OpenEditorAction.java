/*
 * Starts editing one text value: invoke copies the string currently held by state into valueState
 * and only then sets editingState to true, so the draft already holds the current text when the
 * editing flag turns on.
 */
package app.ui4;

import app.capture.b3_2;
import app.capture.g1_2;

import kotlin.jvm.functions.Function0;

public final class OpenEditorAction implements Function0 {
    public final int branch;
    public final b3_2 state;
    public final g1_2 valueState;
    public final g1_2 editingState;

    public OpenEditorAction(b3_2 state, g1_2 valueState, g1_2 editingState, int branch) {
        this.branch = branch;
        this.state = state;
        this.valueState = valueState;
        this.editingState = editingState;
    }

    @Override
    public final Object invoke() {
        // Branch 0 and any other value run the same two steps; the cast to String fails if state
        // holds another type.
        switch (this.branch) {
            case 0:
                this.valueState.setValue((String) this.state.getValue());
                this.editingState.setValue(Boolean.TRUE);
                break;
            default:
                this.valueState.setValue((String) this.state.getValue());
                this.editingState.setValue(Boolean.TRUE);
                break;
        }
        return ba.n_2.a;
    }
}
