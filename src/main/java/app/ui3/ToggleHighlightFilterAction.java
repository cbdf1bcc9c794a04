/*
 * On invoke, when activate is true, clears the view model's current id, seeks the player to 0 and
 * starts playback, in that order. When activate is false, it selects the segment of the captured
 * shot instead.
 */
package app.ui3;

import app.analysis.PlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.zaltalio.hoopclip.data.ShotEvent;

public final class ToggleHighlightFilterAction implements Function0 {
    public final boolean $activate;
    public final PlayerViewModel $state;
    public final ShotEvent $shot;

    public ToggleHighlightFilterAction(boolean activate, PlayerViewModel playerViewModel, ShotEvent shotEvent) {
        this.$activate = activate;
        this.$state = playerViewModel;
        this.$shot = shotEvent;
    }

    @Override
    public final Object invoke() {
        PlayerViewModel playerViewModel = this.$state;
        if (this.$activate) {
            // Clearing the current id comes before the seek and play calls.
            playerViewModel.currentIdState.setValue(null);
            playerViewModel.player.seekTo(0);
            playerViewModel.play();
        } else {
            playerViewModel.selectSegment(this.$shot.getId());
        }
        return Unit.INSTANCE;
    }
}
