package app.analysis.ui;

import kotlin.jvm.functions.Function0;

import net.zaltalio.hoopclip.data.CaptureSession;

/**
 * The progress bar's value supplier for a session card ($r8$classId 0): the session's analysis
 * progress, 0 to 1.
 */
public final class SessionProgressLambda implements Function0 {
    public final int $r8$classId;
    public final CaptureSession $session;

    public SessionProgressLambda(CaptureSession captureSession, int i) {
        this.$r8$classId = i;
        this.$session = captureSession;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Float.valueOf((float) this.$session.getAnalysisProgress());
    }
}
