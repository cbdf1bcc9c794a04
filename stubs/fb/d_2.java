// Adapter: kotlinx.coroutines' IO dispatcher (Dispatchers.IO, the DefaultIoScheduler) under its R8 name.
package fb;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 {
    public static final CoroutineDispatcher U = Dispatchers.getIO();

    private d_2() {
    }
}
