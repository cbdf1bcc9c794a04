package deletion;

import app.analysis.PlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;

import runtime.MutableValue;

/**
 * The confirm button of 删除这个进球切片？: deletes the pending clip from the session, closes its sheet
 * when it was the selected clip, and closes the dialog.
 */
public final class DeleteShotAction implements Function0 {
    public final MutableValue $selectedEventId;
    public final MutableValue $pendingDeleteEvent;
    public final String $selectedCategory;
    public final PlayerViewModel $viewModel;
    public final CaptureSession $session;
    public final SessionRepository $repository;
    public final ShotEvent $event;

    public DeleteShotAction(MutableValue selectedEventId, MutableValue pendingDeleteEvent, String selectedCategory, PlayerViewModel viewModel,
                            CaptureSession session, SessionRepository repository, ShotEvent event) {
        this.$selectedEventId = selectedEventId;
        this.$pendingDeleteEvent = pendingDeleteEvent;
        this.$selectedCategory = selectedCategory;
        this.$viewModel = viewModel;
        this.$session = session;
        this.$repository = repository;
        this.$event = event;
    }

    @Override
    public final Object invoke() {
        String id = this.$event.getId();
        this.$repository.deleteEvent(id, this.$session.getId());
        if (id.equals(this.$selectedEventId.getValue())) {
            this.$selectedEventId.setValue(null);
        }
        this.$pendingDeleteEvent.setValue(null);
        return Unit.INSTANCE;
    }
}
