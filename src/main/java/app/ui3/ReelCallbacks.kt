/*
 * Each instance fixes its kind when it is built, and invoke dispatches on it. Only kind 1 returns
 * a value, the new view; the other kinds return Unit. Kinds 0 and 3 cast the reel to
 * PlayerViewModel, so they need a reel that is one. Kinds 1 and 2 both hand the player's Q a
 * surface or null.
 */
package app.ui3

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analysis.AspectTextureView
import app.analysis.PlayerViewModel
import app.analysis.Segment
import app.ui4.ColorPalette
import playback.ReelState

/**
 * The reel's callbacks. Kind 0: the clip picker's grid items (one numbered cell per clip; a tap plays
 * that clip); kind 1: the view the player draws into (a TextureView whose surface goes to the player);
 * kind 2: its release (the player lets go of the surface); kind 3: a seek on the progress bar, in ms on
 * the reel's timeline (within the clip while one clip loops).
 */
class ReelCallbacks(private val reel: ReelState, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // Any kind other than 0, 1 or 2, negatives included, falls to the seek branch, whose
        // argument must be a Number.
        when (kind) {
            0 -> clips(arg as LazyGridScope)
            1 -> return surfaceView(arg as Context)
            // Passes null to Q, the same call the surface listener makes when its texture is
            // destroyed.
            2 -> reel.exoPlayer.Q(null)
            else -> seek((arg as Number).toLong())
        }
        return Unit
    }

    private fun clips(scope: LazyGridScope) {
        val vm = reel as PlayerViewModel
        @Suppress("UNCHECKED_CAST")
        val segments = reel.segments() as List<Segment>
        // Cells are keyed by segment id, so ids must be unique within the list, because Compose
        // lazy grids reject duplicate keys.
        scope.items(segments.size, key = { segments[it].id }) { i ->
            val current = reel.isSingleLoop() && vm.getCurrentId() == segments[i].id
            Box(Modifier.aspectRatio(1f).clip(RoundedCornerShape(8.dp))
                .background(if (current) Color(ColorPalette.accent.toULong()) else Color(ColorPalette.cardBackground.toULong()))
                .clickable { vm.selectSegment(segments[i].id) }, contentAlignment = Alignment.Center) {
                // Labels are 1-based, so the first segment shows "1".
                Text((i + 1).toString(), fontSize = 15.sp, color = if (current) Color(ColorPalette.onAccent.toULong()) else Color(ColorPalette.textPrimary.toULong()))
            }
        }
    }

    private fun surfaceView(context: Context): AspectTextureView {
        val view = AspectTextureView(context)
        view.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            private var surface: Surface? = null
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                // A new Surface is wrapped around each texture that becomes available and kept in
                // the listener, so the destroy callback can release it.
                val created = Surface(texture)
                surface = created
                reel.exoPlayer.Q(created)
            }
            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}
            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                // The player is detached before the Surface is released, so it never holds a
                // released surface.
                reel.exoPlayer.Q(null)
                surface?.release()
                surface = null
                // Returning true lets the TextureView release the SurfaceTexture itself once this
                // callback ends.
                return true
            }
            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
        }
        return view
    }

    private fun seek(ms: Long) {
        val vm = reel as PlayerViewModel
        val count = reel.segments().size
        // A reel with no segments ignores seeks.
        if (count == 0) return
        if (reel.isSingleLoop()) {
            val index = vm.indexState.intValue()
            // In single-loop mode ms lies within the current clip. For a clip at index 2 that
            // starts at 10000 ms, a seek to 1500 moves the player to 1500 in item 2 and sets the
            // reel position to 11500.
            reel.exoPlayer.p(ms, index)
            vm.setPositionMs(vm.getSegmentStart(index) + ms)
            return
        }
        var index = 0
        // Linear scan for the last segment whose start is at or before ms, so segment starts must
        // rise with the index. With starts 0, 4000 and 9000, ms 5000 gives index 1, and the player
        // then seeks 1000 ms into item 1.
        while (index + 1 < count && vm.getSegmentStart(index + 1) <= ms) index++
        reel.exoPlayer.p(ms - vm.getSegmentStart(index), index)
        vm.setIndex(index)
        vm.setPositionMs(ms)
    }
}
