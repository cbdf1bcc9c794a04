// Adapter: kotlinx.coroutines.Dispatchers under its R8 name (a = Default). Code compiled from
// Dispatchers.IO reads it first, for the class load only.
package ya;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class b0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private b0_2() {
    }
}
