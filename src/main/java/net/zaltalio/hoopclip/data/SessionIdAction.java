/*
 * A one-argument callback that combines a captured value with the incoming argument and sends them
 * to a SessionRepository helper chosen by mode.
 */
package net.zaltalio.hoopclip.data;

import kotlin.jvm.functions.Function1;

public final class SessionIdAction implements Function1 {
    public final int mode; // selects the callback that invoke() runs
    public final Object value;

    public SessionIdAction(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public Object invoke(Object s) {
        // Modes 0 and 1 expect a String argument and a CaptureSession value. Any other mode swaps
        // the roles and needs a ShotEvent value with a CaptureSession argument; a mismatch throws
        // ClassCastException.
        switch (mode) {
            case 0:
                return SessionRepository.matchesSessionId((String) s, (CaptureSession) value);
            case 1:
                return SessionRepository.matchesRetrySession((String) s, (CaptureSession) value);
            default:
                return SessionRepository.replaceEvent((ShotEvent) value, (CaptureSession) s);
        }
    }
}
