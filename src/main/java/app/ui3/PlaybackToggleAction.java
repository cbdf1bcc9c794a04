/*
 * Click actions for a HighlightReelPlayer, chosen by mode. Mode 0 calls O(false) on the exoPlayer
 * when m() is true and otherwise calls play(). Any other mode clears the error state, calls P(0)
 * on the exoPlayer and then calls play().
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

import media.HighlightReelPlayer;

public final class PlaybackToggleAction implements Function0 {
    public final int mode;
    public final HighlightReelPlayer player;

    public PlaybackToggleAction(HighlightReelPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                HighlightReelPlayer reel = this.player;
                b6.e0_2 exoPlayer = reel.exoPlayer;
                if (exoPlayer.m()) {
                    exoPlayer.O(false);
                } else {
                    reel.play();
                }
                return ba.n_2.a;
            }
            default: {
                HighlightReelPlayer reel = this.player;
                // The error is cleared before play() runs, so the old error value does not persist
                // into the new playback attempt.
                reel.error.setValue(null);
                reel.exoPlayer.P(0);
                reel.play();
                return ba.n_2.a;
            }
        }
    }
}
