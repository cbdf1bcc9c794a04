/*
 * A callback holding two objects whose expected types depend on mode, applied to a CaptureSession
 * argument.
 */
package net.zaltalio.hoopclip.data;

import kotlin.jvm.functions.Function1;

public final class SessionPairAction implements Function1 {
    public final int mode; // selects the callback that invoke() runs
    public final Object first;
    public final Object second;

    public SessionPairAction(Object first, int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object s) {
        switch (mode) {
            case 0:
                // Mode 0 needs both captured objects to be Strings.
                return SessionRepository.assignEventSession((String) first, (String) second, (CaptureSession) s);
            default:
                // Any other mode needs first to be a SessionRepository and second a
                // CaptureSession. A mismatch throws ClassCastException only when the callback is
                // invoked, not when it is built.
                return SessionRepository.retryManualSession((SessionRepository) first, (CaptureSession) second, (CaptureSession) s);
        }
    }
}
