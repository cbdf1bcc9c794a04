/*
 * Holds every argument of one attributionSheet call so that the call can be replayed. When
 * invoked, it takes its first argument as the composer and calls ReelUi.attributionSheet again
 * with the stored fields. The stored changed value has bit 0 set and is passed through e2.b_2.D
 * before the call.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;

/**
 * Restart lambda of ReelUi.attributionSheet: calls it again with the captured arguments and the caller's changed
 * value.
 */
public final class AttributionRestart implements Function2 {
    public final CaptureSession session;
    public final ShotEvent event;
    public final int index;
    public final SessionRepository repo;
    public final boolean adding;
    public final Function1 onPick;
    public final Function0 onAddPlayer;
    public final Function0 onDelete;
    public final Function0 onClose;
    /**
     * The flags of the original call. Bit 0 is ORed in on each replay, so a value of 4 is replayed
     * as 5 before D is applied.
     */
    public final int changed;

    public AttributionRestart(CaptureSession session, ShotEvent event, int index, SessionRepository repo, boolean adding, Function1 onPick, Function0 onAddPlayer, Function0 onDelete, Function0 onClose, int changed) {
        this.session = session;
        this.event = event;
        this.index = index;
        this.repo = repo;
        this.adding = adding;
        this.onPick = onPick;
        this.onAddPlayer = onAddPlayer;
        this.onDelete = onDelete;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        e2.s_2 composer = (e2.s_2) o;
        ((Integer) o1).getClass();
        // The second argument must be a non-null Integer, or the cast above throws. Its value is
        // otherwise unused.
        ReelUi.attributionSheet(this.session, this.event, this.index, this.repo, this.adding, this.onPick, this.onAddPlayer, this.onDelete, this.onClose, composer, e2.b_2.D(this.changed | 1));
        return ba.n_2.a;
    }
}
