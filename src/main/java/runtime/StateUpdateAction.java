package runtime;

import app.analysis.PlayerViewModel;
import app.capture.ClipPosition;

import kotlin.jvm.functions.Function0;

/**
 * Click actions of the session review screen that set its states; kind picks the body. Kind 7 (+进球, first the
 * session) opens the dialog that adds a make by hand, with its time back at the start of the recording. Kind 8 closes the fullscreen
 * clip view and has the grid scroll to the clip that plays.
 */
public final class StateUpdateAction implements Function0 {
    public final Object first;
    public final Object second;
    public final androidx.compose.runtime.MutableState third;
    public final int kind;

    public StateUpdateAction(Object first, Object second, androidx.compose.runtime.MutableState third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7: {
                ClipPosition position = (ClipPosition) this.second;
                position.setDoubleValue(0.0);
                this.third.setValue(Boolean.TRUE);
                break;
            }
            default: {
                PlayerViewModel viewModel = (PlayerViewModel) this.first;
                androidx.compose.runtime.MutableState expanded = (androidx.compose.runtime.MutableState) this.second;
                expanded.setValue(Boolean.FALSE);
                this.third.setValue(viewModel.getCurrentId());
                break;
            }
        }
        return ba.n_2.a;
    }
}
