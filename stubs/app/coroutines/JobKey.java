// Adapter: kotlinx.coroutines.Job.Key under a renamed name.
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class JobKey {
    public static final CoroutineContext.Key<kotlinx.coroutines.Job> INSTANCE = kotlinx.coroutines.Job.Key;

    private JobKey() {
    }
}
