// Adapter: kotlinx DefaultDelay: hands the delay on to the real DefaultExecutor.
package app.coroutines;

import kotlinx.coroutines.DefaultExecutor;

public final class DefaultDelay implements DelayScheduler {
    public static final DefaultDelay INSTANCE = new DefaultDelay();

    private DefaultDelay() {
    }

    @Override
    public void scheduleResume(long timeMillis, AttributionCallback block) {
        DefaultExecutor.INSTANCE.scheduleResumeAfterDelay(timeMillis, block);
    }
}
