/*
 * Runs a stored callback and then drives PlayerViewModel playback, with mode choosing the
 * follow-up step. Mode 0 plays. Mode 1 clears currentIdState, calls player.P(0) and plays. Mode 2
 * calls O(false) when m() is true and otherwise plays. Mode 3 flips readyState and sends R a
 * float. Any other mode calls O(false) before running the callback.
 */
package app.ui3;

import app.analysis.PlayerViewModel;

import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int mode;
    public final Function0 action;
    public final PlayerViewModel viewModel;

    /**
     * This constructor fixes mode at 4, so invoke takes the default branch: O(false) first, then
     * the action.
     */
    public ActionRunner(PlayerViewModel playerViewModel, Function0 function0) {
        this.mode = 4;
        this.viewModel = playerViewModel;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                this.viewModel.play();
                break;
            case 1:
                this.action.invoke();
                this.viewModel.currentIdState.setValue(null);
                this.viewModel.player.P(0);
                this.viewModel.play();
                break;
            case 2:
                this.action.invoke();
                b6.e0_2 playbackEngine = this.viewModel.player;
                if (playbackEngine.m()) {
                    playbackEngine.O(false);
                } else {
                    this.viewModel.play();
                }
                return ba.n_2.a;
            case 3:
                this.action.invoke();
                boolean booleanValue = ((Boolean) this.viewModel.readyState.getValue()).booleanValue();
                this.viewModel.readyState.setValue(Boolean.valueOf(!booleanValue));
                // f follows the old value: readyState true becomes false and R gets 1, while false
                // becomes true and R gets 0.
                float f = (!booleanValue ? 0 : 1);
                this.viewModel.player.R(f);
                break;
            default:
                this.viewModel.player.O(false);
                this.action.invoke();
                break;
        }
        return ba.n_2.a;
    }

    public ActionRunner(Function0 function0, PlayerViewModel playerViewModel, int i) {
        this.mode = i;
        this.action = function0;
        this.viewModel = playerViewModel;
    }
}
