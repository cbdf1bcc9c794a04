package app.analysis.ui;

import kotlin.jvm.functions.Function0;

import net.zaltalio.hoopclip.data.CaptureSession;

/**
 * The progress supplier of the analysis indicators: the session's analysis progress (0 to 1). Kind 0
 * serves the session card, kind 1 the analysis panel.
 */
public final class SessionProgressLambda implements Function0 {
    public final CaptureSession session;
    public final int kind;

    public SessionProgressLambda(CaptureSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return (float) this.session.getAnalysisProgress();
    }
}
