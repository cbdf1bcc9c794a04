package app.ui3

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation

/**
 * The fullscreen reel's swipe handler, run by pointerInput: a horizontal swipe past [SWIPE_STEP]
 * steps the reel once through [action] (+1 for a swipe to the left, -1 to the right).
 */
class ChannelCollector(
    private val action: Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    private suspend fun run(scope: PointerInputScope) {
        // Kind 0 shares one running total across start, move and end handlers; a swipe steps once.
        var t = 0f
        scope.detectHorizontalDragGestures(
            onDragStart = { t = 0f },
            onDragEnd = { t = 0f },
            onHorizontalDrag = { change, dx ->
                if (!t.isNaN()) {
                    t += dx
                    if (Math.abs(t) >= with(scope) { SWIPE_STEP.toPx() }) {
                        change.consume()
                        action.invoke(if (t < 0) 1 else -1)
                        t = Float.NaN
                    }
                }
            },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { run(scope as PointerInputScope) }
        return (block as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }

    private companion object {
        val SWIPE_STEP = 64.dp
    }
}
