// Adapter: androidx.savedstate.SavedStateRegistryController over a given registry implementation.
package app.controller;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryController;

import app.media3.RegistryOwner;
import app.registry.RegistryImpl;

public final class SavedStateController {
    public final RegistryImpl impl;
    public final SavedStateRegistryController controller;
    public final RegistryOwner registry;

    public SavedStateController(RegistryImpl impl) {
        this.impl = impl;
        this.controller = SavedStateRegistryController.create(impl);
        impl.controller = controller;
        this.registry = new RegistryOwner(controller.getSavedStateRegistry());
    }

    public void performRestore(Bundle savedState) {
        controller.performRestore(savedState);
    }

    public void performSave(Bundle outBundle) {
        controller.performSave(outBundle);
    }
}
