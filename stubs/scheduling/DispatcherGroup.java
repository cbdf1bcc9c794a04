// Adapter: kotlinx DefaultScheduler under a renamed name; holds the real dispatcher.
package scheduling;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherGroup {
    public final CoroutineDispatcher dispatcher;

    public DispatcherGroup(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
