package app.ui3;

import app.analysis.PlayerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import playback.ReelState;

/**
 * Start (kind 0) and end (kind 1) of a drag on the reel's progress bar: the bar shows the drag, the
 * player is told the user is seeking (so its playing changes don't count as loading), and onScrub
 * hears whether a scrub is going on.
 */
public final class ScrubActions implements Function0 {
    public final Function1 onScrub;
    public final ReelState reel;
    public final e2.g1_2 dragging;
    public final int kind;

    public ScrubActions(Function1 onScrub, ReelState reel, e2.g1_2 dragging, int kind) {
        this.onScrub = onScrub;
        this.reel = reel;
        this.dragging = dragging;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        boolean start = this.kind == 0;
        this.dragging.setValue(start);
        ((PlayerViewModel) this.reel).userSeeking = start;
        this.onScrub.invoke(start);
        return ba.n_2.a;
    }
}
