/*
 * Small suspending actions. They scroll a list to the view model's current item, hide a visible
 * flag after a four-second pause, ask the session repository to ensure player attribution for a
 * camera, and run a MediaSaveCoroutine inside a coroutine scope from a pointer scope.
 */
package app.ui3

import app.analysis.PlayerViewModel
import app.capture.MutableState
import app.coroutines.CoroutineBuilders
import app.input.GestureState
import app.screen.MediaSaveCoroutine
import list.LazyListState
import net.zaltalio.hoopclip.data.SessionRepository
import pointer.PointerScope

suspend fun ScrollToCurrentLambda(
    listState: LazyListState,
    viewModel: PlayerViewModel
) {
    val index = viewModel.currentIndex.intValue()
    // Negative indices fall back to the first item
    listState.scrollToItem(if (index < 0) 0 else index)
}

suspend fun HideAfterDelayLambda(
    visible: MutableState<Boolean>,
    blocked: MutableState<Boolean>
) {
    // The guard runs only before the delay, so a block set during the four seconds does not stop
    // the hide at the end.
    if (!visible.value || blocked.value) {
        return
    }
    CoroutineBuilders.delay(4000L)
    visible.value = false
}

suspend fun SuspendActionLambda(
    session: SessionRepository,
    camera: String
) {
    session.ensurePlayerAttribution( camera )
}

suspend fun PointerScope.GestureLambda(
    state: GestureState
) {
    CoroutineBuilders.coroutineScope(MediaSaveCoroutine(this, state, null))
}
