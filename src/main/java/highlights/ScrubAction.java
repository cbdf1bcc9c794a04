/*
 * Handles the start (mode 0) and end (any other mode) of a scrub gesture. Both publish the
 * scrubbing flag to scrubbingState and onScrubChange; start then pauses the player, while end
 * restores the earlier playback state. controller.ready keeps the pair balanced, so a repeated
 * start or a repeated end leaves the player untouched.
 */
package highlights;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.analysis.PlayerViewModel;

public final class ScrubAction implements Function0 {
    public final int mode;
    public final Function1 onScrubChange;
    public final PlayerViewModel controller;
    public final e2.g1_2 scrubbingState;

    public ScrubAction(Function1 onScrubChange, PlayerViewModel controller, e2.g1_2 scrubbingState, int mode) {
        this.mode = mode;
        this.onScrubChange = onScrubChange;
        this.controller = controller;
        this.scrubbingState = scrubbingState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Boolean value = Boolean.TRUE;
                this.scrubbingState.setValue(value);
                this.onScrubChange.invoke(value);
                PlayerViewModel controller = this.controller;
                b6.e0_2 player = controller.player;
                // Pause playback, remembering whether it was playing.
                if (!controller.ready) {
                    controller.ready = true;
                    controller.paused = player.m();
                    player.O(false);
                }
                return ba.n_2.a;
            }
            default: {
                Boolean value = Boolean.FALSE;
                this.scrubbingState.setValue(value);
                this.onScrubChange.invoke(value);
                PlayerViewModel controller = this.controller;
                // Resume playback only if it was playing before.
                if (controller.ready) {
                    controller.ready = false;
                    if (controller.paused) {
                        controller.play();
                    } else {
                        controller.loadingState.setValue(value);
                    }
                }
                return ba.n_2.a;
            }
        }
    }
}
