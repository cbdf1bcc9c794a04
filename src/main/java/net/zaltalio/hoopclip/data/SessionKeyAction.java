/*
 * A callback that holds a key and applies it to the argument through a helper chosen by mode. Mode
 * 0 goes to TrainingRepository and the others go to SessionRepository.
 */
package net.zaltalio.hoopclip.data;

import kotlin.jvm.functions.Function1;

public final class SessionKeyAction implements Function1 {
    public final int mode; // selects the callback that invoke() runs
    public final String key;

    public SessionKeyAction(String key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public Object invoke(Object s) {
        // The expected argument type depends on mode: TrainingSession for 0, String for 1, and
        // CaptureSession for 2 and any higher value.
        switch (mode) {
            case 0:
                return TrainingRepository.markFailed(key, (TrainingSession) s);
            case 1:
                return SessionRepository.sameIdFilter(key, (String) s);
            case 2:
                return SessionRepository.markFailed(key, (CaptureSession) s);
            default:
                return SessionRepository.withoutEvent(key, (CaptureSession) s);
        }
    }
}
