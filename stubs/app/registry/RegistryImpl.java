// Adapter: androidx.savedstate.internal.SavedStateRegistryImpl of a lifecycle owner. It stands as that owner's
// SavedStateRegistryOwner for the library (the owner's own getter returns the renamed registry type). The
// onAttach step it is given (attach the Recreator) is the one SavedStateRegistryController.create runs itself.
package app.registry;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;

public final class RegistryImpl implements SavedStateRegistryOwner {
    public final LifecycleOwner owner;
    public final Function0 onAttach;
    public SavedStateRegistryController controller;

    public RegistryImpl(LifecycleOwner owner, Function0 onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
    }

    @Override
    public Lifecycle getLifecycle() {
        return owner.getLifecycle();
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return controller.getSavedStateRegistry();
    }
}
