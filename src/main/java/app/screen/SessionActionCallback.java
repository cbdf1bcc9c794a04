/*
 * Runs one of five repository actions on a captured session, picked by $r8$classId, and then
 * updates $selectedSession. Id 0 resumes analysis and stores the session id. Ids 1, 2, and 4 or
 * above delete the session and clear the selection. Id 3 resumes only if the session's video
 * exists; otherwise it stores the whole session object.
 */
package app.screen;

import app.capture.MutableState;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SessionActionCallback implements Function0 {
    public final int $r8$classId;
    public final SessionRepository $repository;
    public final CaptureSession $s;
    public final MutableState $selectedSession;

    public SessionActionCallback(SessionRepository sessionRepository, CaptureSession captureSession, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$repository = sessionRepository;
        this.$s = captureSession;
        this.$selectedSession = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                this.$repository.resumeAnalysis(this.$s);
                // Id 0 stores getId(), while id 3 stores the CaptureSession itself, so code
                // reading $selectedSession must handle either type.
                this.$selectedSession.setValue(this.$s.getId());
                return unit;
            case 1:
                // The selection is cleared after the delete, so the state no longer refers to the
                // removed session.
                this.$repository.deleteSession(this.$s);
                this.$selectedSession.setValue(null);
                return unit;
            case 2:
                this.$repository.deleteSession(this.$s);
                this.$selectedSession.setValue(null);
                return unit;
            case 3:
                SessionRepository sessionRepository = this.$repository;
                CaptureSession captureSession = this.$s;
                // Resume happens only when videoExists returns true; when the video is missing,
                // the session goes into the state and nothing is resumed.
                if (sessionRepository.videoExists(captureSession)) {
                    sessionRepository.resumeAnalysis(captureSession);
                } else {
                    this.$selectedSession.setValue(captureSession);
                }
                return unit;
            default:
                this.$repository.deleteSession(this.$s);
                this.$selectedSession.setValue(null);
                return unit;
        }
    }
}
