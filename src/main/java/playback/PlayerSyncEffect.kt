package playback

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import app.analysis.PlayerViewModel
import app.analysis.Segment
import java.io.File
import kotlin.coroutines.Continuation
import net.zaltalio.hoopclip.data.HighlightFilter

/**
 * The review screen's sync effect (keyed on the video, the filter and the clip ranges): the player gets
 * one clip per make, each cut to its window of the video, the reel's timeline (each clip's start) and
 * targets follow, and playback starts again from the first clip. A clip queued while the list was being
 * rebuilt (queueSegment) is selected once it is in the list; otherwise the reel plays at once on Wi-Fi
 * and waits for a tap (the Wi-Fi hint) elsewhere.
 */
class PlayerSyncEffect(
    private val vm: PlayerViewModel,
    private val file: File,
    private val ranges: List<Segment>,
    @Suppress("unused") private val filter: HighlightFilter,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    private fun onWifi(): Boolean {
        val cm = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    private fun sync() {
        val uri = Uri.fromFile(file)
        var start = 0L
        vm.segmentStarts = LongArray(ranges.size) { i -> start.also { start += ranges[i].durationMs() } }
        vm.targetsState.value = ranges
        val items = ranges.map { seg ->
            t5.d0_2(MediaItem.Builder().setUri(uri).setMediaId(seg.id).setClippingConfiguration(
                MediaItem.ClippingConfiguration.Builder().setStartPositionMs(seg.startMs).setEndPositionMs(seg.endMs).build()
            ).build())
        }
        val player = vm.player
        player.N(player.s(items), -1, C.TIME_UNSET, true)
        player.I()
        vm.currentIdState.value = null
        player.P(0)
        vm.setIndex(0)
        vm.setPositionMs(0L)
        val wifi = onWifi()
        vm.needsWifiHint.value = !wifi
        val pending = vm.pendingTarget
        val index = if (pending == null) -1 else ranges.indexOfFirst { it.id == pending.i }
        if (index >= 0) {
            vm.pendingTarget = null
            if (pending!!.T == true) {
                vm.selectSegment(ranges[index].id)
            } else {
                vm.setIndex(index)
                player.p(0L, index)
                vm.setPositionMs(vm.getSegmentStart(index))
            }
        } else if (wifi) {
            vm.play()
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        sync()
        return Unit
    }
}
