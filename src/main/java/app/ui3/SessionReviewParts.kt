// Parts of the session review screen (SessionReviewContent): its sizes, the empty message, the dialog titles, the
// shot grid's items and the grid's scroll to a chosen shot.
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analysis.PlayerViewModel
import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.coroutines.Continuation
import net.zaltalio.hoopclip.data.CaptureSession
import theme.Palette

@Composable
private fun <T> withComposer(block: (app.capture.SlotComposer) -> T): T = block(e2.s_2.wrap(currentComposer))

private fun color(packed: Long) = l1.Glue.color(packed)

/** Runs [content] with the composer the app's Java code hands in (an adapter or a real one). */
@Suppress("UNCHECKED_CAST")
private fun compose(composer: Any?, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(e2.s_2.unwrap(composer), 0)
}

/**
 * The review screen's sizes (dp) and its message for an empty grid. An instance is one of the reel player
 * box's taps (HighlightPreviewContent): mode 0 (the tap layer) toggles the controls, the other modes (play
 * button, loop toggle, controls) show them; each counts an interaction, which restarts their hide timer.
 */
class ShotNames(
    private val controls: app.capture.MutableState<Boolean>,
    private val interactions: app.capture.MutableIntHolder,
    private val mode: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        controls.value = if (mode == 0) !controls.value else true
        interactions.k(interactions.intValue() + 1)
        return Unit
    }

    companion object {
        @JvmField val topBarHeight: Float = 56f
        /** The player's bottom padding while the timeline below it shows: the panel's pull-up over the player. */
        @JvmField val playerBottomPadding: Float = HighlightComposablesKt.IconSize
        @JvmField val edgePadding: Float = 12f
        /** The grid's end padding beside the section rail (chips of 30 plus the rail's margins). */
        @JvmField val railPadding: Float = 44f

        @Composable @JvmStatic
        fun emptyMessage(message: String, modifier: Modifier) {
            Box(l1.Glue.mod(modifier), contentAlignment = Alignment.Center) {
                Text(message, color = color(Palette.textSecondary), fontSize = 14.sp, textAlign = TextAlign.Center,
                    modifier = Modifier.padding(24.dp))
            }
        }
    }
}

/** The gap between grid tiles (dp), on both axes. */
object SpacingTokens {
    @JvmField val gap: Float = 6f
}

/** Titles of the review screen's dialogs: exporting the highlights, adding a make by hand. */
object DialogSlots {
    @JvmField val playerSheetIcon: m2.t_2 = m2.t_2(-1262741131, object : ReelContent() {
        override val content: @Composable () -> Unit = { Text("导出集锦") }
    }, false)

    @JvmField val exportDialogIcon: m2.t_2 = m2.t_2(1871394516, object : ReelContent() {
        override val content: @Composable () -> Unit = { Text("添加进球") }
    }, false)
}

/**
 * One grid item (index into [sections]): a section header (HighlightComposablesKt.renderMinuteRange) or a shot tile
 * (ReelUi.reelCard with its clip number and player label, ringed while that clip plays). A tap on a tile loops that
 * clip, a tap on the clip that loops plays all again (ToggleHighlightFilterAction).
 */
class PlayerListItemContent(
    private val sections: List<*>,
    private val selection: PlayerViewModel,
    private val outputFile: File,
    private val thumbnails: Map<*, *>,
    private val session: CaptureSession,
    @Suppress("unused") private val onSelect: MutableState<*>,
    @Suppress("unused") private val onExport: MutableState<*>,
    @Suppress("unused") private val onShare: MutableState<*>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        when (val entry = sections[(index as Number).toInt()]) {
            is SectionHeaderItem -> compose(composer) {
                withComposer { HighlightComposablesKt.renderMinuteRange(entry.section, entry.count, it, 0) }
            }
            is Tile -> compose(composer) {
                val event = entry.event
                val number = (thumbnails[event.id] as? Number)?.toInt() ?: 0
                val playing = selection.getCurrentId() == event.id
                val modifier = Modifier.clickable { ToggleHighlightFilterAction(playing, selection, event).invoke() }
                withComposer {
                    ReelUi.reelCard(outputFile, event, number, session.playerOrdinalLabel(event), playing, q2.q_2.of(modifier), it, 0)
                }
            }
        }
        return Unit
    }
}

/**
 * The grid's scroll to the shot chosen by name (its id, read when the effect runs): to the tile keyed by it. Without a
 * name, or with no such tile, the grid stays where it is.
 */
class ScrollToKeyEffect(
    private val items: List<*>,
    private val state: grid.GridScrollState,
    private val name: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    private suspend fun run() {
        val key = name.value as? String ?: return
        val index = items.indexOfFirst { (it as Keyed).key == key }
        if (index >= 0) state.scrollToItem(index)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { run() }
        return (block as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }
}

