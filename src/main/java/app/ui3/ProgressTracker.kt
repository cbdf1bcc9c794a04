/*
 * Drives seeking from one touch gesture on the progress bar. The first down sets the loading flag,
 * calls onStart and reports a position. Drag moves report further positions through
 * SeekProgressListener, and the end of the drag clears the flag and calls onEnd.
 */
package app.ui3

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

internal suspend fun AwaitPointerEventScope.ProgressTracker(
    onStart: Function0<Any?>,
    onProgress: Function1<Any?, Any?>,
    duration: Long,
    onEnd: Function0<Any?>,
    loadingState: e2.g1_2<Boolean>,
    totalDurationState: e2.n1_2
) {
    val sprinkle = awaitFirstDown()

    loadingState.value = true
    onStart()
    // Calculate initial progress
    val l = duration
    val d = sprinkle.position.x
    // The finger's x over the totalDurationState width, clamped to 0..1, is multiplied by
    // duration. For example, x 150 on a width of 300 with duration 60000 gives 30000.
    val l2 = ((d / totalDurationState.intValue()).coerceIn(0.0f, 1.0f) * l).toLong()
    onProgress(l2)
    val y2 = sprinkle.id
    val listener = SeekProgressListener(onProgress, duration, totalDurationState)
    // Tracks only the pointer that went down and returns once that drag ends.
    horizontalDrag(y2, listener)
    loadingState.value = false
    onEnd()
}

/** Each drag move reports the finger's share of the bar width (totalDurationState) times duration. */
internal class SeekProgressListener(
    private val onProgress: Function1<Any?, Any?>,
    private val duration: Long,
    private val totalDurationState: e2.n1_2,
) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        onProgress((change.position.x / totalDurationState.intValue()).coerceIn(0.0f, 1.0f).times(duration).toLong())
    }
}
