// Adapter: androidx.media3.exoplayer.ExoPlayer (ExoPlayerImpl under its R8 name; app.media2.e0_2 is the
// same player). R = setVolume, P = setRepeatMode, O(boolean) = setPlayWhenReady, m = getPlayWhenReady,
// p(positionMs, index) = seekTo, w = getCurrentMediaItemIndex, x = getCurrentPosition, B = getDuration,
// Q = setVideoSurface, s = the media sources of media items, N = setMediaSources, I = prepare, J = release,
// M(2, 4, mode) = setVideoScalingMode, field O = the scaling mode, l = the listeners (a = add);
// W (verifyApplicationThread), L (removeSurfaceCallbacks) and H (surface size notice) are the player's own
// bookkeeping.
package b6;

import android.content.Context;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class e0_2 {
    public final ExoPlayer exo;
    private final Context context;
    public int O;
    public final Listeners l = new Listeners();

    public e0_2(Context context, ExoPlayer exo) {
        this.context = context;
        this.exo = exo;
    }

    public final void R(float volume) { exo.setVolume(volume); }
    public final void P(int repeatMode) { exo.setRepeatMode(repeatMode); }
    public final void O(boolean playWhenReady) { exo.setPlayWhenReady(playWhenReady); }
    public final boolean m() { return exo.getPlayWhenReady(); }
    public final void p(long positionMs, int mediaItemIndex) { exo.seekTo(mediaItemIndex, positionMs); }
    public final void seekTo(long positionMs, int mediaItemIndex) { exo.seekTo(mediaItemIndex, positionMs); }
    public final void seekTo(long positionMs) { exo.seekTo(positionMs); }
    public final int w() { return exo.getCurrentMediaItemIndex(); }
    public final long x() { return exo.getCurrentPosition(); }
    public final long B() { return exo.getDuration(); }
    public final void Q(Surface surface) { exo.setVideoSurface(surface); }
    public final void I() { exo.prepare(); }
    public final void J() { exo.release(); }
    public final void W() { }
    public final void L() { }
    public final void H(int width, int height) { }

    public final void M(int trackType, int messageType, Object payload) {
        if (trackType == 2 && messageType == 4) {
            exo.setVideoScalingMode((Integer) payload);
        }
    }

    public final ArrayList<MediaSource> s(List<?> mediaItems) {
        DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(context);
        ArrayList<MediaSource> sources = new ArrayList<>();
        for (Object item : mediaItems) {
            sources.add(factory.createMediaSource(((t5.d0_2) item).item));
        }
        return sources;
    }

    public final void N(List<MediaSource> sources, int startIndex, long startPositionMs, boolean resetPosition) {
        if (startIndex < 0) {
            exo.setMediaSources(sources, resetPosition);
        } else {
            exo.setMediaSources(sources, startIndex, startPositionMs);
        }
    }

    /** The player's listeners: a renamed Player.Listener is registered as a real one. */
    public final class Listeners {
        public final void a(t5.o0_2 listener) {
            exo.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    listener.B(isPlaying);
                }

                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {
                    listener.b(new t5.i1_2(videoSize.width, videoSize.height));
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    listener.s(playbackState);
                }

                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                    listener.v(mediaItem == null ? null : new t5.d0_2(mediaItem), reason);
                }
            });
        }
    }
}
