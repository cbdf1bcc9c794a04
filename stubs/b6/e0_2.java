// Adapter: androidx.media3.exoplayer.ExoPlayer (ExoPlayerImpl) under its renamed name b6.e0_2 (app.media2.e0_2
// extends it). The members the app calls hand on to a real ExoPlayer: B duration, I prepare, J release,
// M renderer message (the video scaling mode), N setMediaItems, O setPlayWhenReady, P setRepeatMode,
// Q setVideoSurface, R setVolume, m isPlaying, p/seekTo seek (position, item), s the media items,
// w current item, x position; l.a adds a listener. W/L/H (thread check and surface bookkeeping inlined
// into the app) are done by the real player itself.
package b6;

import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.List;

public class e0_2 {
    public final ExoPlayer real;
    /** The video scaling mode the app asks for (applied through M). */
    public int O;
    public final Listeners l = new Listeners();

    public e0_2(ExoPlayer real) {
        this.real = real;
    }

    /** The player's listener set (ListenerSet.add as a). */
    public final class Listeners {
        public void a(t5.o0_2 listener) {
            real.addListener(new Player.Listener() {
                @Override public void onIsPlayingChanged(boolean isPlaying) { listener.B(isPlaying); }
                @Override public void onVideoSizeChanged(VideoSize size) { listener.b(new t5.i1_2(size.width, size.height)); }
                @Override public void onPlaybackStateChanged(int state) { listener.s(state); }
                @Override public void onMediaItemTransition(MediaItem item, int reason) {
                    listener.v(item != null ? new t5.d0_2(item) : null, reason);
                }
            });
        }
    }

    public long B() { return real.getDuration(); }
    public void H(int width, int height) {}
    public void I() { real.prepare(); }
    public void J() { real.release(); }
    public void L() {}

    /** sendRendererMessage: message 4 to the video renderers (2) sets the scaling mode. */
    public void M(int trackType, int messageType, Object payload) {
        if (trackType == 2 && messageType == 4) {
            real.setVideoScalingMode((Integer) payload);
        }
    }

    /** setMediaItems: items from s; a start index of -1 keeps the default position. */
    @SuppressWarnings("unchecked")
    public void N(List items, int startIndex, long startPositionMs, boolean resetPosition) {
        if (startIndex < 0) {
            real.setMediaItems((List<MediaItem>) items, resetPosition);
        } else {
            real.setMediaItems((List<MediaItem>) items, startIndex, startPositionMs);
        }
    }

    public void O(boolean playWhenReady) { real.setPlayWhenReady(playWhenReady); }
    public void P(int repeatMode) { real.setRepeatMode(repeatMode); }
    public void Q(Surface surface) { real.setVideoSurface(surface); }
    public void R(float volume) { real.setVolume(volume); }
    public void W() {}
    public boolean m() { return real.isPlaying(); }
    public void p(long positionMs, int mediaItemIndex) { real.seekTo(mediaItemIndex, positionMs); }
    public void seekTo(long positionMs, int mediaItemIndex) { real.seekTo(mediaItemIndex, positionMs); }
    public void seekTo(long positionMs) { real.seekTo(positionMs); }

    /** The real media items of the app's items. */
    public ArrayList s(List items) {
        ArrayList<MediaItem> out = new ArrayList<>();
        for (Object item : items) {
            out.add(((t5.d0_2) item).real);
        }
        return out;
    }

    public int w() { return real.getCurrentMediaItemIndex(); }
    public long x() { return real.getCurrentPosition(); }
}
