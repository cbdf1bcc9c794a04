// Stand-in: an R8-merged function class of Media3 whose only kind made in the tree (3) is the player builder's
// analytics collector function, DefaultAnalyticsCollector::new over the player's clock.
package app.tasks;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.common.base.Function;

public final class TaskFactory implements Function<Clock, AnalyticsCollector> {
    public final int kind;

    public TaskFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public AnalyticsCollector apply(Clock clock) {
        if (kind != 3) {
            throw new IllegalStateException("TaskFactory kind " + kind);
        }
        return new DefaultAnalyticsCollector(clock);
    }
}
