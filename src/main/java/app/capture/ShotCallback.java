package app.capture;

import kotlin.jvm.functions.Function1;

/**
 * The reel player's scrub callback (mode 5): keeps whether the progress bar is being dragged in
 * state and counts the drag as an interaction with the controls.
 */
public final class ShotCallback implements Function1 {
    public final MutableState state;
    public final int mode;
    public final MutableIntHolder interactions;

    public ShotCallback(MutableState state, int mode, MutableIntHolder interactions) {
        this.state = state;
        this.mode = mode;
        this.interactions = interactions;
    }

    @Override
    public final Object invoke(Object dragging) {
        this.state.setValue(Boolean.TRUE.equals(dragging));
        this.interactions.k(this.interactions.intValue() + 1);
        return ba.n_2.a;
    }
}
