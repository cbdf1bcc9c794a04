// Adapter: kotlinx.coroutines.Dispatchers under a renamed name.
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherGroup {
    public static final CoroutineDispatcher io = Dispatchers.getIO();

    private DispatcherGroup() {
    }
}
