// Adapter: androidx.media3.common.util.Clock.DEFAULT under a second name (a util.ClockOption): every call is
// handed on to the real clock.
package app.util;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.HandlerWrapper;

public final class ClockOption implements util.ClockOption {
    public static final ClockOption DEFAULT = new ClockOption(Clock.DEFAULT);

    public final Clock clock;

    public ClockOption(Clock clock) {
        this.clock = clock;
    }

    @Override
    public long currentTimeMillis() {
        return clock.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return clock.elapsedRealtime();
    }

    @Override
    public long uptimeMillis() {
        return clock.uptimeMillis();
    }

    @Override
    public long nanoTime() {
        return clock.nanoTime();
    }

    @Override
    public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
        return clock.createHandler(looper, callback);
    }

    @Override
    public void onThreadBlocked() {
        clock.onThreadBlocked();
    }
}
