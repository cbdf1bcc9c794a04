/*
 * A callback holding a list and a threshold. For each CaptureSession argument, it delegates to
 * SessionRepository.finishRecordingSession and returns the result.
 */
package net.zaltalio.hoopclip.data;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SessionThresholdAction implements Function1 {
    public final List list;
    public final double threshold;

    /**
     * The constructor takes threshold before list, the reverse of the order passed to the helper.
     */
    public SessionThresholdAction(double threshold, List list) {
        this.list = list;
        this.threshold = threshold;
    }

    @Override
    public Object invoke(Object s) {
        return SessionRepository.finishRecordingSession(this.list, this.threshold, (CaptureSession) s);
    }
}
