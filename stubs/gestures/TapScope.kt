// Adapter: Compose foundation's PressGestureScope for tap detection (its implementation is internal)
// under its renamed name: each press ends released or cancelled, and onPress blocks wait for that.
package gestures

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CompletableDeferred

class TapScope(density: Density) : PressGestureScope, Density by density {
    private var outcome = CompletableDeferred<Boolean>()

    /** A new press begins. */
    fun reset() {
        outcome = CompletableDeferred()
    }

    fun release() {
        outcome.complete(true)
    }

    fun cancel() {
        outcome.complete(false)
    }

    override suspend fun tryAwaitRelease(): Boolean = outcome.await()

    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) throw GestureCancellationException("The press gesture was canceled.")
    }
}
