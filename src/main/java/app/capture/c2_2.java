package app.capture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.zaltalio.hoopclip.data.TrainingRepository;
import net.zaltalio.hoopclip.data.TrainingSession;

/**
 * Several no-argument click callbacks in one class, chosen by kind. Each calls its first capture
 * with its second.
 */
public final class c2_2 implements Function0 {
    public final Object first;
    public final int kind;
    public final Object second;

    public c2_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 3 gives the picked player's id to the attribution sheet's onPick.
            case 3:
                ((Function1) this.first).invoke(((net.zaltalio.hoopclip.data.SessionPlayer) this.second).getId());
                break;
            // Kind 4 notes the interaction, then toggles fullscreen.
            case 4:
                ((Function0) this.first).invoke();
                ((Function0) this.second).invoke();
                break;
            // Kind 7 analyses the failed training session again.
            case 7:
                ((TrainingRepository) this.first).retry((TrainingSession) this.second);
                break;
            // Kind 10 asks for the delete confirmation of the session.
            case 10:
                ((g1_2) this.second).setValue(this.first);
                break;
            // Kind 9 opens the training session's report by its id.
            case 9:
                ((Function1) this.first).invoke(((TrainingSession) this.second).getId());
                break;
            // Kinds 2, 5 and 8 hand the captured session, filter or tab to the callback.
            default:
                ((Function1) this.first).invoke(this.second);
                break;
        }
        return Unit.INSTANCE;
    }
}
