package media

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.analysis.Segment
import app.media2.r_2
import java.io.File

/**
 * The session detail screen's reel: one session video played as the clips of its makes, one after
 * another, each clip a window of the video. currentIndex follows the clip being played, isEnded is
 * set when the last clip ends, error holds the player's error message.
 */
class HighlightReelPlayer(context: Context) {
    @JvmField val exoPlayer: b6.e0_2 = r_2(context.applicationContext).a()
    @JvmField val currentIndex = e2.n1_2(0)
    @JvmField val isEnded = e2.q1_2(false)
    @JvmField val error = e2.q1_2<String?>(null)
    private val loading = e2.q1_2(false)
    private val targets = e2.q1_2<List<Segment>>(emptyList())

    init {
        exoPlayer.exo.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                loading.value = playbackState == Player.STATE_BUFFERING
                isEnded.value = playbackState == Player.STATE_ENDED
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                currentIndex.k(exoPlayer.w())
            }

            override fun onPlayerError(exception: PlaybackException) {
                error.value = exception.message ?: "播放失败"
            }
        })
    }

    fun getTargets(): List<Segment> = targets.value

    fun isLoading(): Boolean = loading.value

    /** Gives the player one clipped item of the video for each segment and starts at startIndex. */
    fun load(video: File, segments: List<Segment>, startIndex: Int = 0) {
        targets.value = segments
        error.value = null
        isEnded.value = false
        val uri = Uri.fromFile(video)
        exoPlayer.exo.setMediaItems(segments.map { segment ->
            MediaItem.Builder().setUri(uri).setMediaId(segment.id).setClippingConfiguration(
                MediaItem.ClippingConfiguration.Builder().setStartPositionMs(segment.startMs).setEndPositionMs(segment.endMs).build()
            ).build()
        }, startIndex.coerceIn(0, maxOf(segments.size - 1, 0)), 0L)
        currentIndex.k(exoPlayer.w())
        exoPlayer.I()
    }

    /** Plays on; after the end of the reel it starts again from the first clip. */
    fun play() {
        if (isEnded.value) {
            exoPlayer.p(0L, 0)
            isEnded.value = false
        }
        exoPlayer.O(true)
    }

    fun release() = exoPlayer.J()
}
