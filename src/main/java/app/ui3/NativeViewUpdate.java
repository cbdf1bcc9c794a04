package app.ui3;

import app.analysis.AspectTextureView;
import app.analysis.PlayerViewModel;

import kotlin.jvm.functions.Function1;

import playback.ReelState;

/**
 * Keeps the reel's player view in step: the video's size from the player, cropped to fill the card,
 * or fitted whole in the theater (fullscreen) view.
 */
public final class NativeViewUpdate implements Function1 {
    public final boolean isTheater;
    public final ReelState reel;

    public NativeViewUpdate(boolean isTheater, ReelState reel) {
        this.isTheater = isTheater;
        this.reel = reel;
    }

    @Override
    public final Object invoke(Object arg) {
        AspectTextureView view = (AspectTextureView) arg;
        PlayerViewModel vm = (PlayerViewModel) this.reel;
        view.videoWidth = vm.videoWidthState.getIntValue();
        view.videoHeight = vm.videoHeightState.getIntValue();
        view.setFill(!this.isTheater);
        view.updateTransform();
        return ba.n_2.a;
    }
}
