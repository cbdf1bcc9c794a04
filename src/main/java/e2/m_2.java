package e2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;
import net.zaltalio.hoopclip.data.TrainingRepository;
import net.zaltalio.hoopclip.data.TrainingSession;

/**
 * Several no-argument dialog and sheet callbacks in one class, chosen by kind.
 */
public final class m_2 implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public m_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 2 analyses the shown session again when it is still in the list.
            case 2: {
                SessionRepository repository = (SessionRepository) this.first;
                CaptureSession session = repository.session((String) this.second);
                if (session != null) {
                    repository.retryAnalysis(session);
                }
                break;
            }
            // Kind 4 closes the storage warning and starts recording anyway; the new session's id
            // goes to onStartRecording.
            case 4: {
                SessionRepository repository = (SessionRepository) this.first;
                ((app.capture.g1_2) this.third).setValue(Boolean.FALSE);
                ((Function1) this.second).invoke(repository.startRecording().getId());
                break;
            }
            // Kind 9 closes the event sheet and asks for the delete confirmation of its event.
            case 9:
                ((g1_2) this.third).setValue((ShotEvent) this.first);
                ((g1_2) this.second).setValue(null);
                break;
            // Kind 11 deletes the pending training session and closes the dialog.
            case 11:
                ((TrainingRepository) this.first).delete((TrainingSession) this.second);
                ((app.capture.g1_2) this.third).setValue(null);
                break;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
