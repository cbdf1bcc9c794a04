// Adapter: androidx.savedstate.SavedStateRegistryOwner under a renamed name, whose getters return the renamed
// registry (app.media3.RegistryOwner) and the LifecycleRegistry; app.registry.RegistryImpl stands for it
// before the library.
package app.owner;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.media3.RegistryOwner;

public interface ContentView extends LifecycleOwner {
    RegistryOwner getSavedStateRegistry();

    @Override
    LifecycleRegistry getLifecycle();
}
