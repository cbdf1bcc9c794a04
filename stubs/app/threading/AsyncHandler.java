// Adapter: kotlinx-coroutines-android HandlerContext (a HandlerDispatcher that also serves delays);
// immediate is the same handler's immediate dispatcher.
package app.threading;

import android.os.Handler;
import app.coroutines.AttributionCallback;
import app.coroutines.DelayScheduler;
import kotlinx.coroutines.Delay;

public final class AsyncHandler extends HandlerDispatcher implements DelayScheduler {
    public final AsyncHandler immediate;

    public AsyncHandler(Handler handler) {
        super(handler);
        this.immediate = this;
    }

    @Override
    public void scheduleResume(long timeMillis, AttributionCallback block) {
        ((Delay) real).scheduleResumeAfterDelay(timeMillis, block);
    }
}
