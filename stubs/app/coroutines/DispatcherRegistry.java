// Adapter: kotlinx.coroutines.Dispatchers (its Default scheduler) under a renamed name.
package app.coroutines;

import kotlinx.coroutines.Dispatchers;
import scheduling.DispatcherGroup;

public final class DispatcherRegistry {
    public static final DispatcherGroup defaultGroup = new DispatcherGroup(Dispatchers.getDefault());

    private DispatcherRegistry() {
    }
}
