/*
 * Implements Function0 as a one-shot setter: each call writes a fixed value, chosen by mode, into
 * stateHolder and returns ba.n_2.a.
 */
package app.capture.flow;

import app.ui4.CaptureStep;

import app.capture.g1_2;

import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int mode;
    public final g1_2 stateHolder;

    /**
     * The mode is stored as given with no range check.
     */
    public ResetStateAction(g1_2 mutableState, int i) {
        this.mode = i;
        this.stateHolder = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Modes 0, 1, 2, 8, 9, 11, 12, 14, 17, 25 and 26 write null, and so does any mode below 0
        // or above 28. Modes 3, 4, 6, 10, 13, 15, 18, 20, 21, 23 and 24 write FALSE. Modes 5, 7,
        // 16, 19 and 22 write TRUE.
        switch (this.mode) {
            case 0:
                this.stateHolder.setValue(null);
                return ba.n_2.a;
            case 1:
                this.stateHolder.setValue(null);
                return ba.n_2.a;
            case 2:
                this.stateHolder.setValue(null);
                return ba.n_2.a;
            case 3:
                this.stateHolder.setValue(Boolean.FALSE);
                return ba.n_2.a;
            case 4:
                this.stateHolder.setValue(Boolean.FALSE);
                return ba.n_2.a;
            case 5:
                // TRUE and FALSE are the shared Boolean constants, so a reader can compare them
                // with booleanValue() or equals without any new object being made.
                this.stateHolder.setValue(Boolean.TRUE);
                return ba.n_2.a;
            case 6:
                this.stateHolder.setValue(Boolean.FALSE);
                return ba.n_2.a;
            case 7:
                this.stateHolder.setValue(Boolean.TRUE);
                return ba.n_2.a;
            case 8:
                this.stateHolder.setValue(null);
                return ba.n_2.a;
            case 9:
                this.stateHolder.setValue(null);
                return ba.n_2.a;
            case 10:
                this.stateHolder.setValue(Boolean.FALSE);
                return ba.n_2.a;
            case 11:
                this.stateHolder.setValue(null);
                return ba.n_2.a;
            case 12:
                this.stateHolder.setValue(null);
                return ba.n_2.a;
            case 13:
                this.stateHolder.setValue(Boolean.FALSE);
                return ba.n_2.a;
            case 14:
                this.stateHolder.setValue(null);
                return ba.n_2.a;
            case 15:
                this.stateHolder.setValue(Boolean.FALSE);
                return ba.n_2.a;
            case 16:
                this.stateHolder.setValue(Boolean.TRUE);
                return ba.n_2.a;
            case 17:
                this.stateHolder.setValue(null);
                return ba.n_2.a;
            case 18:
                this.stateHolder.setValue(Boolean.FALSE);
                return ba.n_2.a;
            case 19:
                this.stateHolder.setValue(Boolean.TRUE);
                return ba.n_2.a;
            case 20:
                this.stateHolder.setValue(Boolean.FALSE);
                return ba.n_2.a;
            case 21:
                this.stateHolder.setValue(Boolean.FALSE);
                return ba.n_2.a;
            case 22:
                this.stateHolder.setValue(Boolean.TRUE);
                return ba.n_2.a;
            case 23:
                this.stateHolder.setValue(Boolean.FALSE);
                return ba.n_2.a;
            case 24:
                this.stateHolder.setValue(Boolean.FALSE);
                return ba.n_2.a;
            case 25:
                this.stateHolder.setValue(null);
                return ba.n_2.a;
            case 26:
                this.stateHolder.setValue(null);
                return ba.n_2.a;
            case 27:
                // Modes 27 and 28 are the only ones that write a CaptureStep rather than a Boolean
                // or null. A holder whose readers cast its value to Boolean must not be paired
                // with these two modes, and a CaptureStep holder must not be paired with the
                // Boolean ones.
                this.stateHolder.setValue(CaptureStep.RECORDING_GUIDE);
                return ba.n_2.a;
            case 28:
                this.stateHolder.setValue(CaptureStep.CAPTURE);
                return ba.n_2.a;
            default:
                this.stateHolder.setValue(null);
                return ba.n_2.a;
        }
    }
}
