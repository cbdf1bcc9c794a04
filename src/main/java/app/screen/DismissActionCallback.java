/*
 * Runs a dismiss action chosen by kind and returns Unit. Kind 0 dismisses the analysis sheet and
 * clears flagState to null. Every other kind clears the repository's last recovery message and
 * sets flagState to false.
 */
package app.screen;

import app.capture.MutableState;

import kotlin.jvm.functions.Function0;

import net.zaltalio.hoopclip.data.SessionRepository;

import kotlin.Unit;

public final class DismissActionCallback implements Function0 {
    public final MutableState flagState;
    public final SessionRepository repository;
    public final int kind;

    public DismissActionCallback(SessionRepository sessionRepository, MutableState mutableState, int i) {
        this.kind = i;
        this.repository = sessionRepository;
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableState = this.flagState;
        SessionRepository sessionRepository = this.repository;
        switch (i) {
            case 0:
                sessionRepository.dismissAnalysisSheet();
                mutableState.setValue(null);
                break;
            case 1:
                sessionRepository.setLastRecoveryMessage(null);
                mutableState.setValue(Boolean.FALSE);
                break;
            // Any kind other than 0 or 1 takes the same steps as kind 1.
            default:
                sessionRepository.setLastRecoveryMessage(null);
                mutableState.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
