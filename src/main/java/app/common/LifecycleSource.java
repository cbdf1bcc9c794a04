package app.common;

import android.os.Bundle;

import androidx.savedstate.Recreator;

import app.state.SavedStateHolder;

import kotlin.jvm.functions.Function0;

/**
 * The saved-state steps of a SavedStateHolder. Kind 4 is its provider under
 * "androidx.savedstate.SavedStateRegistry": it writes the holder's registry into a new Bundle. Any
 * other kind is the registry's attach step: the library's Recreator follows the holder's lifecycle.
 */
public final class LifecycleSource implements Function0 {
    public final SavedStateHolder holder;
    public final int kind;

    public LifecycleSource(SavedStateHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4: {
                Bundle state = new Bundle();
                this.holder.savedStateController.performSave(state);
                return state;
            }
            default:
                this.holder.getLifecycle().addObserver(new Recreator(this.holder.savedStateController.impl));
                return ba.n_2.a;
        }
    }
}
