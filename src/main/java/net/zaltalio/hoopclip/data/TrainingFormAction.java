/*
 * A callback with two captured objects and a key, applied to a session argument. Mode selects one
 * of three actions: mark a training form result ready, add a player to a capture session, or apply
 * a player attribution.
 */
package net.zaltalio.hoopclip.data;

import kotlin.jvm.functions.Function1;

import net.zaltalio.hoopclip.analysis.PlayerAttributionResult;
import net.zaltalio.hoopclip.analysis.TrainingFormResult;

public final class TrainingFormAction implements Function1 {
    public final int mode; // selects the callback that invoke() runs
    public final Object first;
    public final String key;
    public final Object second;

    /**
     * In mode 0, first must be a TrainingFormResult and the argument a TrainingSession. In mode 1,
     * first must be a SessionPlayer and the argument a CaptureSession. Any mode above 1 here also
     * reaches the attribution branch, which casts second to SessionRepository and fails on a
     * String.
     */
    public TrainingFormAction(Object first, String key, String second, int mode) {
        this.mode = mode;
        this.first = first;
        this.key = key;
        this.second = second;
    }

    /**
     * This constructor fixes mode 2 and stores the repository in second. For that reason, second
     * is typed Object, so it can hold either a String or a SessionRepository.
     */
    public TrainingFormAction(PlayerAttributionResult attribution, SessionRepository repository, String key) {
        this.mode = 2;
        this.first = attribution;
        this.second = repository;
        this.key = key;
    }

    @Override
    public Object invoke(Object s) {
        switch (mode) {
            case 0:
                return TrainingRepository.markReady((TrainingFormResult) first, key, (String) second, (TrainingSession) s);
            case 1:
                return SessionRepository.addPlayerSession((SessionPlayer) first, key, (String) second, (CaptureSession) s);
            default:
                return SessionRepository.applyAttributionSession((PlayerAttributionResult) first, (SessionRepository) second, key, (CaptureSession) s);
        }
    }
}
