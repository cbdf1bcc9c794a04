package app.ui.content

import app.analysis.PlayerViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import playback.ReelState

/**
 * The reel's playback effect (kind 10, ReelUi.reelEffect): while the reel is shown, its clip index
 * and position follow the player every 100 ms (the position on the reel's timeline: the clip's
 * start plus the player's position in it), unless the user is dragging the progress bar.
 */
class g6_2(private val reel: ReelState, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {

    private suspend fun follow() {
        val vm = reel as PlayerViewModel
        while (true) {
            if (!vm.userSeeking && vm.getTargets().isNotEmpty()) {
                val index = vm.player.w()
                vm.setIndex(index)
                vm.setPositionMs(vm.getSegmentStart(index) + vm.player.x())
            }
            delay(100)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { follow() }
        return (block as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }
}
