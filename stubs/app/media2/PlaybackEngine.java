// Adapter: androidx.media3.exoplayer.ExoPlayer (ExoPlayerImpl under a third R8 name, see b6.e0_2), built by
// the real ExoPlayer.Builder from PlayerBuilder's settings. PlayerBuilder's suppliers hand out, in order, the
// renderers factory, the media source factory, the track selector (bandwidthMeterFactory), the load control,
// the shared bandwidth meter (analyticsCollectorFactory) and the analytics collector function (metadataFactory).
package app.media2;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import bandwidth.SharedRouter;

public class PlaybackEngine extends b6.e0_2 {
    public PlaybackEngine(PlayerBuilder builder) {
        super(builder.context, build(builder));
    }

    private static ExoPlayer build(PlayerBuilder b) {
        return new ExoPlayer.Builder(b.context,
                (RenderersFactory) b.renderersFactory.get(),
                (MediaSource.Factory) b.mediaSourceFactory.get(),
                (TrackSelector) b.bandwidthMeterFactory.get(),
                (LoadControl) b.loadControlFactory.get(),
                ((SharedRouter) b.analyticsCollectorFactory.get()).meter,
                b.metadataFactory.apply(b.clock.clock))
                .setLooper(b.looper)
                .setAudioAttributes(b.audioAttributes.attributes, b.handleAudioFocus)
                .setWakeMode(b.wakeMode)
                .setSeekParameters(b.seekParameters.parameters)
                .setLivePlaybackSpeedControl(b.liveConfiguration.control)
                .setClock(b.clock.clock)
                .setReleaseTimeoutMs(b.releaseTimeoutMs)
                .setDetachSurfaceTimeoutMs(b.detachSurfaceTimeoutMs)
                .setUseLazyPreparation(b.useLazyPreparation)
                .build();
    }
}
