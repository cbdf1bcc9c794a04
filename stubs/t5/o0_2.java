// Adapter: androidx.media3.common.Player.Listener (B = onIsPlayingChanged, b = onVideoSizeChanged,
// s = onPlaybackStateChanged, v = onMediaItemTransition); registered through b6.e0_2.l.
package t5;

public interface o0_2 {
    default void B(boolean isPlaying) {
    }

    default void b(i1_2 videoSize) {
    }

    default void s(int playbackState) {
    }

    default void v(d0_2 mediaItem, int reason) {
    }
}
