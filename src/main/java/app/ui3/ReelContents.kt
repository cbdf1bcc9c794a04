// The contents of the reel's player box (ReelPlayerContent, inside reelPlayer's BoxWithConstraints): the
// player view with its poster, the play button, the clip number and the controls that fade with a tap.
// The fullscreen dialog's contents are app.ui3.SessionScreenContent (mode 0).
package app.ui3

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import playback.ReelState

@Composable
private fun <T> withComposer(block: (e2.s_2) -> T): T {
    val c = currentComposer
    return block(e2.s_2.wrap(c))
}

/** The player box: the clip under its poster until it plays, the clip number, play button and controls. */
class ReelPlayerContent(
    private val numberVisible: Boolean, private val reel: ReelState, private val onStep: Function1<Any?, Any?>,
    private val topPadding: Float, private val bottomPadding: Float, private val controlsAlpha: State<Float>,
    private val posterState: State<Bitmap?>, private val showControls: e2.g1_2<Boolean>, private val interactions: e2.n1_2,
    private val onFullscreen: Function0<Any?>?, private val advanced: e2.g1_2<Boolean>,
) : Function3<Any?, Any?, Any?, Any?> {

    private val content: @Composable BoxScope.() -> Unit = {
        val interact = remember { { interactions.intValue += 1; showControls.value = true } }
        Box(Modifier.fillMaxSize().padding(top = topPadding.dp, bottom = bottomPadding.dp)
            .clickable(remember { MutableInteractionSource() }, null) { showControls.value = !showControls.value; interactions.intValue += 1 }) {
            withComposer { ReelUi.nativeVideoView(reel, false, q2.q_2.of(Modifier.fillMaxSize()), it, 0) }
            val poster = posterState.value
            if (poster != null && !reel.isPlaying() && reel.positionMs() == 0L) {
                Image(poster.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
            if (!reel.isPlaying()) {
                withComposer { ReelUi.playButton(reel, 64f, q2.q_2.of(Modifier.align(Alignment.Center)), null, it, 0, 8) }
            }
            if (numberVisible && reel.segments().isNotEmpty()) {
                Text("第 ${reel.index.intValue + 1} 个", color = Color.White, fontSize = 13.sp,
                    modifier = Modifier.align(Alignment.TopStart).padding(12.dp).background(Color(0x66000000)).padding(6.dp, 2.dp))
            }
            Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth().alpha(controlsAlpha.value)) {
                withComposer {
                    ReelUi.playbackControls(reel, false, onStep, onFullscreen, interact, { dragging: Any? -> advanced.value = dragging == true },
                        it, 0, if (onFullscreen == null) 8 else 0)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as Function3<BoxScope, Composer, Int, Unit>).invoke(scope as BoxScope, e2.s_2.unwrap(composer), 0)
        return Unit
    }
}
