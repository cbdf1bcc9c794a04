// Adapter: androidx.media3.common.Player.Listener under its renamed name (B onIsPlayingChanged,
// b onVideoSizeChanged, s onPlaybackStateChanged, v onMediaItemTransition); b6.e0_2.l.a bridges it.
package t5;

public interface o0_2 {
    default void B(boolean isPlaying) {}
    default void b(i1_2 videoSize) {}
    default void s(int playbackState) {}
    default void v(d0_2 mediaItem, int reason) {}
}
