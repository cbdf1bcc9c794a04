package app.ui3

import app.analysis.PlayerViewModel
import app.capture.MutableState
import kotlin.coroutines.Continuation

/**
 * The reel's effects, run by LaunchedEffect: kind 0 scrolls the clip picker to the current clip
 * (ScrollToCurrentLambda), kind 1 hides the player controls 4 s after they were shown unless the
 * advanced panel is open (HideAfterDelayLambda).
 */
class ReelEffects(private val first: Any, private val second: Any, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    private suspend fun run() {
        if (kind == 0) {
            ScrollToCurrentLambda(first as list.LazyListState, second as PlayerViewModel)
        } else {
            HideAfterDelayLambda(first as MutableState<Boolean>, second as MutableState<Boolean>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { run() }
        return (block as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }
}
