package runtime;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.analysis.PlayerViewModel;
import app.capture.Disposable;

import kotlin.jvm.functions.Function1;

/**
 * The highlight screen's lifecycle effect: while it is shown, the player pauses when the owner
 * pauses (the app goes to the background); the observer is removed when the screen leaves.
 */
public final class ObserverEffectLambda implements Function1 {
    public final LifecycleOwner owner;
    public final int kind;
    public final PlayerViewModel viewModel;

    public ObserverEffectLambda(LifecycleOwner owner, int kind, PlayerViewModel viewModel) {
        this.owner = owner;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope) {
        PlayerViewModel model = this.viewModel;
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_PAUSE) {
                model.player.O(false);
            }
        };
        Lifecycle lifecycle = this.owner.getLifecycle();
        lifecycle.addObserver(observer);
        return (Disposable) () -> lifecycle.removeObserver(observer);
    }
}
