// Adapter: holder of the one job that may run at a time (a job slot of Compose/lifecycle internals);
// the caller takes the previous job out and stores the new one with compare-and-set.
package jobs;

import java.util.concurrent.atomic.AtomicReference;

public final class JobHolder {
    public final AtomicReference<Object> job = new AtomicReference<>();
}
