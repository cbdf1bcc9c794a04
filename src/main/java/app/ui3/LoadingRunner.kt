/*
 * Adapts the progress bar's gesture handling to a two-argument function. Invoked with a
 * PointerInputScope and a continuation, it starts a suspend block that passes each gesture to
 * ProgressTracker, using the callbacks and states held in the fields.
 */
package app.ui3

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/** The progress bar's gesture handler, run by pointerInput (ReelUi.progressBar). */
class LoadingRunner(
    private val onStart: Function0<Any?>,
    private val onProgress: Function1<Any?, Any?>,
    private val duration: Long,
    private val onEnd: Function0<Any?>,
    private val loadingState: e2.g1_2<Boolean>,
    private val totalDurationState: e2.n1_2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // ProgressTracker runs inside the block given to awaitEachGesture, with the same callbacks.
        val block: suspend () -> Unit = {
            (scope as PointerInputScope).awaitEachGesture {
                ProgressTracker(onStart, onProgress, duration, onEnd, loadingState, totalDurationState)
            }
        }
        // Calling the suspend lambda as a one-argument function with the continuation starts it
        // directly, and its result goes straight back to the caller.
        return (block as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }
}
