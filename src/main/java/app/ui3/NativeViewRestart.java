/*
 * Stores the reel, the theater flag, the modifier and the changed flags of one nativeVideoView
 * call. When invoked, it calls ReelUi.nativeVideoView again with them and the composer it
 * receives, passing the stored flags with bit 0 set through e2.b_2.D.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;

import playback.ReelState;

/**
 * Restart lambda of ReelUi.nativeVideoView: calls it again with the captured arguments and the caller's changed
 * value.
 */
public final class NativeViewRestart implements Function2 {
    public final ReelState reel;
    public final boolean isTheater;
    public final q2.q_2 modifier;
    public final int changed;

    public NativeViewRestart(ReelState reel, boolean isTheater, q2.q_2 modifier, int changed) {
        this.reel = reel;
        this.isTheater = isTheater;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        e2.s_2 composer = (e2.s_2) o;
        ((Integer) o1).getClass();
        // The second argument must be a non-null Integer, or the cast above throws.
        ReelUi.nativeVideoView(this.reel, this.isTheater, this.modifier, composer, e2.b_2.D(this.changed | 1));
        return ba.n_2.a;
    }
}
