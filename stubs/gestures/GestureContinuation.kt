// Adapter: the block Compose foundation's tap detection runs for each gesture, under its renamed
// name: press, then long press (held past the long-press timeout), double tap (a second press within
// the double-tap timeout) or tap.
package gestures

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class GestureContinuation(
    private val scope: CoroutineScope,
    onPress: Function3<*, *, *, *>,
    onDoubleTap: Function1<*, *>,
    onLongPress: Function1<*, *>,
    onTap: Function1<*, *>,
    private val pressScope: TapScope,
) : suspend (AwaitPointerEventScope) -> Unit {
    private val onPress = onPress as suspend PressGestureScope.(Offset) -> Unit
    private val onDoubleTap = onDoubleTap as (Offset) -> Unit
    private val onLongPress = onLongPress as (Offset) -> Unit
    private val onTap = onTap as (Offset) -> Unit

    // The pointer scope only lets its own extension blocks wait for events, so the gesture is one.
    private val gesture: suspend AwaitPointerEventScope.() -> Unit = gesture@{
        val down = awaitFirstDown()
        down.consume()
        press(down.position)
        var timedOut = true
        val up = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
            waitForUpOrCancellation().also { timedOut = false }
        }
        if (up == null) {
            if (!timedOut) {
                pressScope.cancel()
                return@gesture
            }
            onLongPress(down.position)
            // The rest of a long press is consumed until every pointer is up.
            do {
                val event = awaitPointerEvent()
                event.changes.forEach { it.consume() }
            } while (event.changes.any { it.pressed })
            pressScope.release()
            return@gesture
        }
        up.consume()
        pressScope.release()
        val second = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) { awaitFirstDown() }
        if (second == null) {
            onTap(up.position)
            return@gesture
        }
        second.consume()
        press(second.position)
        val secondUp = waitForUpOrCancellation()
        if (secondUp == null) {
            pressScope.cancel()
            onTap(up.position)
        } else {
            secondUp.consume()
            pressScope.release()
            onDoubleTap(secondUp.position)
        }
    }

    override suspend fun invoke(pointer: AwaitPointerEventScope) =
        suspendCoroutineUninterceptedOrReturn { gesture.startCoroutineUninterceptedOrReturn(pointer, it) }

    private fun press(position: Offset) {
        pressScope.reset()
        scope.launch { onPress(pressScope, position) }
    }
}
