/*
 * Updates a boolean state and a counter together, and mode chooses how. Mode 0 flips the flag and
 * counts only a switch to true. Modes 1, 2 and any other set the flag to true and add one on every
 * call.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

public final class ToggleCounterAction implements Function0 {
    public final e2.n1_2 counter;
    public final e2.g1_2 state;
    public final int mode;

    public ToggleCounterAction(e2.g1_2 mutableState, e2.n1_2 mutableIntHolder, int i) {
        this.mode = i;
        this.state = mutableState;
        this.counter = mutableIntHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Toggle the flag and count only the switches to true
                this.state.setValue(!(Boolean) this.state.getValue());
                // The flag is read again after the write, so going from false to true moves the
                // counter from 3 to 4, while going from true to false leaves it at 3.
                if ((Boolean) this.state.getValue()) {
                    this.counter.k(this.counter.i() + 1);
                }
                return ba.n_2.a;
            case 1:
                // The counter rises even when the flag was already true, so two calls add 2.
                this.state.setValue(Boolean.TRUE);
                this.counter.k(this.counter.i() + 1);
                break;
            case 2:
                this.state.setValue(Boolean.TRUE);
                this.counter.k(this.counter.i() + 1);
                break;
            default:
                this.state.setValue(Boolean.TRUE);
                this.counter.k(this.counter.i() + 1);
                break;
        }
        return ba.n_2.a;
    }
}
