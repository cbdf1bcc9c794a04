// Adapter: CameraX's direct executor (core.impl.utils.executor.DirectExecutor), handed on to Guava's.
package c0;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class c_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        MoreExecutors.directExecutor().execute(command);
    }
}
