// Adapter: androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.Builder, as the fields SharedRouter is made
// from: the application context, initial bitrate estimates set by network type (none: the real builder's
// per-country defaults stay), the sliding window weight, the clock and reset-on-network-change.
package bandwidth;

import android.content.Context;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import java.util.HashMap;
import java.util.Map;

public final class RouterBuilder {
    public final Object context;
    public final Map<Integer, Long> config = new HashMap<>();
    public final int weight = DefaultBandwidthMeter.DEFAULT_SLIDING_WINDOW_MAX_WEIGHT;
    public final Object clock = util.ClockOption.DEFAULT;
    public final boolean flag = true;

    public RouterBuilder(Context context) {
        this.context = context.getApplicationContext();
    }
}
