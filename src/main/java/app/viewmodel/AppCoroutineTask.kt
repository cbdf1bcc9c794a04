package app.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zaltalio.hoopclip.analysis.TrainingFormAnalyzer
import net.zaltalio.hoopclip.data.TrainingRepository
import net.zaltalio.hoopclip.data.TrainingSession
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies launched by the screens, selected by label. Label 11 (training report): the
 * standard pose is mirrored when the user's set frame shoots toward the left.
 */
class AppCoroutineTask(
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val label: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(captured1: Any?, captured2: Any?, captured3: Any?, captured4: Any?, label: Int) :
        this(captured1, captured2, captured3, captured4, null, label)

    override suspend fun invoke(scope: CoroutineScope) {
        when (label) {
            11 -> {
                val session = captured1 as TrainingSession
                val repository = captured2 as TrainingRepository
                val context = captured3 as Context
                @Suppress("UNCHECKED_CAST")
                val flipped = captured4 as MutableState<Boolean>
                val name = session.setFrameFileName ?: return
                val frame = File(repository.videoFile(session).parentFile, name)
                if (!frame.exists()) return
                // Without a readable frame the shooter is taken to face right, as in SessionWorker.
                val towardRight = withContext(Dispatchers.IO) {
                    val bitmap = BitmapFactory.decodeFile(frame.path) ?: return@withContext true
                    try {
                        TrainingFormAnalyzer(context).shootsTowardRight(bitmap)
                    } finally {
                        bitmap.recycle()
                    }
                }
                flipped.value = !towardRight
            }
            else -> throw IllegalStateException("AppCoroutineTask label $label")
        }
    }
}
