// Adapter: androidx.media3.exoplayer.upstream.DefaultBandwidthMeter (final there, so held as meter): the
// process-wide meter (instance), built by the real builder from RouterBuilder's settings. DEFAULTS = the
// default Wi-Fi initial bitrate estimates.
package bandwidth;

import android.content.Context;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import collect.ParsedMediaItem;

import java.util.Map;

import util.ClockOption;

public final class SharedRouter {
    public static final ParsedMediaItem DEFAULTS = m9.j0_2.p(DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI);
    public static SharedRouter instance;

    public final DefaultBandwidthMeter meter;

    public SharedRouter(Context context, Map<Integer, Long> config, int weight, ClockOption clock, boolean flag) {
        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context)
                .setSlidingWindowMaxWeight(weight)
                .setClock(clock)
                .setResetOnNetworkTypeChange(flag);
        for (Map.Entry<Integer, Long> estimate : config.entrySet()) {
            builder.setInitialBitrateEstimate(estimate.getKey(), estimate.getValue());
        }
        this.meter = builder.build();
    }
}
