package ui;

import app.capture.g1_2;

import kotlin.jvm.functions.Function0;

/**
 * Dialog switches over one state, chosen by id: 1 opens the clip-length editor, 9 opens the angle guide,
 * 10 and 11 close it, 12 and 13 clear the import error, 14 and 15 clear the pending delete.
 */
public final class StateLambda implements Function0 {
    public final g1_2 state;
    public final int id;

    public StateLambda(g1_2 state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 1:
            case 9:
                this.state.setValue(Boolean.TRUE);
                break;
            case 10:
            case 11:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                this.state.setValue(null);
                break;
        }
        return ba.n_2.a;
    }
}
