// Adapter: LocalSavedStateRegistryOwner (savedstate-compose) under an invented name. A value given under the
// app's renamed SavedStateRegistryOwner (app.owner.ContentView) is provided as a real owner over the same
// lifecycle and registry.
package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

public final class SavedStateLocals {
    private SavedStateLocals() {}

    public static final app.capture.c3_2 LOCAL_OWNER =
            new app.capture.c3_2(LocalSavedStateRegistryOwnerKt.getLocalSavedStateRegistryOwner()) {
                @Override
                public z7.m_2 a(Object value) {
                    return super.a(value instanceof app.owner.ContentView ? new Owner((app.owner.ContentView) value) : value);
                }
            };

    /** A real SavedStateRegistryOwner over the app's renamed one. */
    static final class Owner implements SavedStateRegistryOwner {
        private final app.owner.ContentView view;

        Owner(app.owner.ContentView view) {
            this.view = view;
        }

        @Override
        public Lifecycle getLifecycle() {
            return view.getLifecycle();
        }

        @Override
        public SavedStateRegistry getSavedStateRegistry() {
            return view.getSavedStateRegistry().registry;
        }
    }
}
