package app.capture

import androidx.compose.runtime.MutableState
import app.camera.ClipRecorder
import graphics.layer.LayerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import net.zaltalio.hoopclip.data.CaptureSession
import net.zaltalio.hoopclip.data.SessionRepository
import kotlin.coroutines.Continuation

// Coroutine bodies for several call sites, selected by [caseIndex]; the captured values go in slots 1
// to 5 in the order each call site passes them.
class CoroutineTask(
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
    private val captured5: Any?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The Java call sites pass a null completion before the index. */
    constructor(
        captured1: Any?,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        captured5: Any?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        caseIndex: Int,
    ) : this(captured1, captured2, captured3, captured4, captured5, caseIndex)

    constructor(captured1: Any?, captured2: Any?, caseIndex: Int) : this(captured1, captured2, null, null, null, caseIndex)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            3 -> {
                // 结束并分析: the session is marked finished and the screen moves on only after the
                // recorder has stopped; any failure goes to the error state instead.
                val recorder = captured1 as ClipRecorder
                val repository = captured2 as SessionRepository
                val session = captured3 as CaptureSession
                @Suppress("UNCHECKED_CAST")
                val onFinished = captured4 as (String) -> Unit
                @Suppress("UNCHECKED_CAST")
                val error = captured5 as MutableState<String?>
                try {
                    recorder.stop()
                    repository.finishRecording(session)
                    onFinished(session.id)
                } catch (cause: Exception) {
                    error.value = cause.message
                }
            }
            4 -> {
                // 放弃: the recorder is stopped before the session is deleted, then the screen closes.
                val recorder = captured1 as ClipRecorder
                val repository = captured2 as SessionRepository
                val session = captured3 as CaptureSession
                @Suppress("UNCHECKED_CAST")
                val onClosed = captured4 as () -> Unit
                recorder.stop()
                repository.deleteSession(session)
                onClosed()
            }
            21 -> {
                // The window's animation scale follows the system setting.
                @Suppress("UNCHECKED_CAST")
                val scale = captured1 as StateFlow<Float>
                val layer = captured2 as LayerHolder
                scale.collect { layer.value.floatValue = it }
            }
            else -> throw IllegalArgumentException("no coroutine body $caseIndex")
        }
    }
}
