/*
 * Returns the session's analysis progress as a boxed Float each time it is invoked, with the
 * variant set at construction choosing between the raw value and a capped one.
 */
package app.analysis.ui;

import kotlin.jvm.functions.Function0;

import net.zaltalio.hoopclip.data.CaptureSession;

public final class AnalysisProgressLambda implements Function0 {
    public final CaptureSession $session;
    public final int variant;

    public AnalysisProgressLambda(CaptureSession captureSession, int i) {
        this.variant = i;
        this.$session = captureSession;
    }

    @Override
    public final Object invoke() {
        CaptureSession session = this.$session;
        switch (this.variant) {
            case 0:
                return Float.valueOf((float) session.getAnalysisProgress());
            default:
                double progress = session.getAnalysisProgress();
                // Any variant other than 0 caps the value at 0.99, so a raw 1.0 returns 0.99f
                // while 0.5 passes through unchanged.
                if (progress > 0.99d) {
                    progress = 0.99d;
                }
                return Float.valueOf((float) progress);
        }
    }
}
