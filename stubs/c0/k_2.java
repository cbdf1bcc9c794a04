// Adapter: CameraX core.impl.utils.executor.SequentialExecutor, handed on to CameraXExecutors.newSequentialExecutor.
package c0;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

public final class k_2 implements Executor {
    public final Executor sequential;

    public k_2(Executor executor) {
        sequential = CameraXExecutors.newSequentialExecutor(executor);
    }

    @Override
    public void execute(Runnable command) {
        sequential.execute(command);
    }
}
