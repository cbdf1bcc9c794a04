// Adapter: androidx.savedstate.SavedStateRegistry.
package app.media3;

import androidx.savedstate.SavedStateRegistry;

public final class RegistryOwner {
    public final SavedStateRegistry registry;

    public RegistryOwner(SavedStateRegistry registry) {
        this.registry = registry;
    }
}
