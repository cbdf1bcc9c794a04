package app.ui3

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/**
 * The progress bar's drag handler, run by pointerInput: a horizontal drag marks the bar active, and each
 * move seeks to the finger's share of the bar width times the total time (in ms, through onDrag).
 */
class ScrubGesture(
    private val onDragStart: Function0<Any?>,
    private val onDrag: Function1<Any?, Any?>,
    private val totalTime: Long,
    private val onDragEnd: Function0<Any?>,
    private val active: e2.g1_2<Boolean>,
    private val barWidth: e2.n1_2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    private fun seekTo(x: Float) {
        val width = barWidth.intValue()
        if (width <= 0) return
        onDrag.invoke((x / width).coerceIn(0f, 1f).times(totalTime).toLong())
    }

    private suspend fun run(scope: PointerInputScope) {
        scope.detectHorizontalDragGestures(
            onDragStart = { offset ->
                active.value = true
                onDragStart.invoke()
                seekTo(offset.x)
            },
            onDragEnd = {
                active.value = false
                onDragEnd.invoke()
            },
            onDragCancel = {
                active.value = false
                onDragEnd.invoke()
            },
            onHorizontalDrag = { change, _ -> seekTo(change.position.x) },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { run(scope as PointerInputScope) }
        return (block as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }
}
