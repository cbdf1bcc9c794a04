package app.viewmodel

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zaltalio.hoopclip.analysis.TrainingFormAnalyzer
import net.zaltalio.hoopclip.data.SessionRepository
import net.zaltalio.hoopclip.data.TrainingRepository
import net.zaltalio.hoopclip.data.TrainingSession
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

// Coroutine bodies for several call sites, selected by [caseIndex]; the captured values go in slots 1
// to 4 in the order each call site passes them.
class AppCoroutineTask(
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The Java call sites pass a null completion before the index. */
    constructor(
        captured1: Any?,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        caseIndex: Int,
    ) : this(captured1, captured2, captured3, captured4, caseIndex)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            2 -> {
                // A launch of animate*AsState (ImportVideoContinuation case 0): animates to the
                // newest target with the current spec, then hands the value to the listener.
                @Suppress("UNCHECKED_CAST")
                val animatable = captured2 as Animatable<Any?, *>
                @Suppress("UNCHECKED_CAST")
                val spec = (captured3 as State<AnimationSpec<Any?>>).value
                @Suppress("UNCHECKED_CAST")
                val listener = (captured4 as State<((Any?) -> Unit)?>).value
                if (captured1 != animatable.targetValue) {
                    animatable.animateTo(captured1, spec)
                    listener?.invoke(animatable.value)
                }
                return Unit
            }
            6 -> {
                // Importing a match video: the repository, the progress flag, the picked uri and
                // the error state.
                val repository = captured1 as SessionRepository
                @Suppress("UNCHECKED_CAST")
                val importing = captured2 as MutableState<Boolean>
                val uri = captured3 as Uri
                @Suppress("UNCHECKED_CAST")
                val error = captured4 as MutableState<String?>
                // The flag is set before the IO work and cleared after it, whether the import
                // succeeded or failed.
                importing.value = true
                val result = kotlin.runCatching { withContext(Dispatchers.IO) { repository.importVideo(uri) } }
                result.exceptionOrNull()?.let {
                    if (it is CancellationException) {
                        importing.value = false
                        throw it
                    }
                    error.value = it.message ?: "无法导入视频"
                }
                importing.value = false
                return Unit
            }
            11 -> {
                // Training report: the standard pose is mirrored when the user's set frame shoots
                // toward the left. Without a readable frame the shooter faces right, as in SessionWorker.
                val session = captured1 as TrainingSession
                val repository = captured2 as TrainingRepository
                val context = captured3 as Context
                @Suppress("UNCHECKED_CAST")
                val flipped = captured4 as MutableState<Boolean>
                val name = session.setFrameFileName ?: return Unit
                val frame = File(repository.videoFile(session).parentFile, name)
                if (!frame.exists()) return Unit
                val towardRight = withContext(Dispatchers.IO) {
                    val bitmap = BitmapFactory.decodeFile(frame.path) ?: return@withContext true
                    try {
                        TrainingFormAnalyzer(context).shootsTowardRight(bitmap)
                    } finally {
                        bitmap.recycle()
                    }
                }
                flipped.value = !towardRight
                return Unit
            }
            else -> throw IllegalArgumentException("no coroutine body $caseIndex")
        }
    }
}
