package panels

import app.capture.MutableState
import kotlin.coroutines.Continuation
import net.zaltalio.hoopclip.data.CaptureSession

/**
 * The review screen's effect keyed on whether the session has makes: with none left (the last one
 * deleted, or none found), the fullscreen clip view closes.
 */
class EmptySessionEffect(
    private val session: CaptureSession,
    private val expanded: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (session.makeEvents.isEmpty()) expanded.value = false
        return Unit
    }
}
