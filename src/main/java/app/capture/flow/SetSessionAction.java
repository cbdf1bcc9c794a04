/*
 * Implements Function0 by storing the CaptureSession it was built with into sessionState and
 * returning ba.n_2.a.
 */
package app.capture.flow;

import app.capture.g1_2;

import kotlin.jvm.functions.Function0;

import net.zaltalio.hoopclip.data.CaptureSession;

public final class SetSessionAction implements Function0 {
    public final int mode;
    public final CaptureSession session;
    public final g1_2 sessionState;

    public SetSessionAction(CaptureSession captureSession, g1_2 mutableState, int i) {
        this.mode = i;
        this.session = captureSession;
        this.sessionState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same thing, so the mode given to the constructor does not change
        // behavior.
        switch (this.mode) {
            case 0:
                this.sessionState.setValue(this.session);
                return ba.n_2.a;
            default:
                this.sessionState.setValue(this.session);
                return ba.n_2.a;
        }
    }
}
