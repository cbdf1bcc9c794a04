package app.ui3;

import app.analysis.PlayerViewModel;

import kotlin.jvm.functions.Function0;

import playback.ReelState;

/**
 * Buttons of the reel. Kind 0: the big play button (tap, then play or pause); kind 1: 播放全部 in
 * the single-clip loop hint (after the toggle, the whole reel plays again, without repeat); kind 2: play/pause in the controls;
 * kind 3: mute in the controls (the player's volume follows). Kinds 2 and 3 first report the
 * interaction.
 */
public final class ReelActions implements Function0 {
    public final Function0 action;
    public final ReelState reel;
    public final int kind;

    public ReelActions(Function0 action, ReelState reel, int kind) {
        this.action = action;
        this.reel = reel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ReelState reel = this.reel;
        this.action.invoke();
        switch (this.kind) {
            case 1:
                ((PlayerViewModel) reel).currentIdState.setValue(null);
                reel.exoPlayer.P(0);
                reel.play();
                break;
            case 3: {
                boolean muted = !(Boolean) reel.muted.getValue();
                reel.muted.setValue(muted);
                reel.exoPlayer.R(muted ? 0.0F : 1.0F);
                break;
            }
            default:
                if (reel.isPlaying()) {
                    reel.exoPlayer.O(false);
                } else {
                    reel.play();
                }
                break;
        }
        return ba.n_2.a;
    }
}
