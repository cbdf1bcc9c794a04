package app.callbacks;

import app.reflect.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;

/**
 * One-argument callbacks over the session repository; $r8$classId picks the body. Id 12 is the
 * session list's retry (重新分析, for a session that is not canceled): the session is analysed again.
 */
public final class RepositoryCallback implements Function1 {
    public final int $r8$classId;
    public final SessionRepository $repository;

    public RepositoryCallback(SessionRepository sessionRepository, int i) {
        this.$r8$classId = i;
        this.$repository = sessionRepository;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CaptureSession captureSession = (CaptureSession) obj;
        Intrinsics.checkNotNullParameter("session", captureSession);
        this.$repository.retryAnalysis(captureSession);
        return Unit.INSTANCE;
    }
}
