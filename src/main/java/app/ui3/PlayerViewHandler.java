package app.ui3;

import app.analysis.PlayerViewModel;
import app.capture.Disposable;

import kotlin.jvm.functions.Function1;

/**
 * The highlight screen's dispose effect: when the screen leaves the composition, its player is
 * released.
 */
public final class PlayerViewHandler implements Function1 {
    public final PlayerViewModel viewModel;
    public final int kind;

    public PlayerViewHandler(PlayerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        PlayerViewModel model = this.viewModel;
        return (Disposable) () -> model.player.J();
    }
}
