// Adapter: kotlinx JobSupport's parent-handle field updater under a renamed name.
package app.coroutines;

import app.flow.SafeFlow;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class JobMap {
    public static final AtomicReferenceFieldUpdater<SafeFlow, Object> target =
            AtomicReferenceFieldUpdater.newUpdater(SafeFlow.class, Object.class, "parentHandle");

    private JobMap() {
    }
}
