// Stand-in: the random source of androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager (private
// there), which playback session ids are drawn from.
package app.analytics;

import java.util.Random;

public final class SessionIds {
    public static final Random random = new Random();

    private SessionIds() {
    }
}
