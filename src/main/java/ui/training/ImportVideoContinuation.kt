/*
 * Runs one of five coroutine bodies chosen by caseIndex, with the inputs passed in five untyped
 * slots that each branch casts back. Each secondary constructor fixes caseIndex and the slot
 * layout its branch expects, while callers of the primary constructor must match that layout
 * themselves. The branches drain a channel into launched tasks, run a block under a mutex holder
 * that cancels the job of the request it displaces, run a gesture loop, run recomposition tied to
 * a view's lifecycle, and import a video on the IO dispatcher while reporting progress and errors
 * through state.
 */
package ui.training

import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.LifecycleOwner
import androidx.compose.foundation.gestures.awaitEachGesture
import app.capture.CoroutineTask
import app.screen.MediaSaveCoroutine
import app.viewmodel.AppCoroutineTask
import gestures.GestureContinuation
import gestures.TapScope
import graphics.layer.LayerHolder
import graphics.layer.LifecycleWatcher
import graphics.layer.ResultUtils
import input.FinishRecordingMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.zaltalio.hoopclip.data.TrainingCameraAngle
import net.zaltalio.hoopclip.data.TrainingRepository
import net.zaltalio.hoopclip.data.TrainingSession
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

// Coroutine bodies for several call sites, selected by [caseIndex].
class ImportVideoContinuation(
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
    private val captured5: Any?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    constructor(
        channel: Channel<Any?>,
        target: AnimationTarget,
        state: MutableState<*>,
        otherState: MutableState<*>,
    ) : this(null, channel, target, state, otherState, 0)

    constructor(mutex: MutexHolder, block: suspend () -> Any?) : this(null, null, null, mutex, block, 1)

    constructor(
        isImporting: MutableState<Boolean>,
        repository: TrainingRepository,
        uri: Uri,
        angle: TrainingCameraAngle,
        error: MutableState<String>,
    ) : this(repository, uri, angle, isImporting, error, 4)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = captured2 as Channel<Any?>
                for (element in items) {
                    // Skip to the most recent value if more are already queued
                    val past = items.tryReceive().getOrNull() ?: element
                    scope.launch(block = AppCoroutineTask(past, captured3, captured4, captured5, 2))
                }
                return Unit
            }
            1 -> {
                val mutex = captured4 as MutexHolder
                // The calling coroutine must have a Job in its context, or the !! throws.
                val job = scope.coroutineContext[Job]!!
                val request = MutationRequest(job)
                val holder = mutex.holder
                while (true) {
                    val current = holder.get()
                    // Always false: both priorities are equal
                    if (current != null && 1 - 1 < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    // The request is installed by compare-and-set, retrying if another caller
                    // swapped the holder in between. The displaced request's job is cancelled, so
                    // only the newest mutation keeps running.
                    if (holder.compareAndSet(current, request)) {
                        if (current != null) current.job.cancel(ReleaseCallback("Mutation interrupted", 0))
                        break
                    }
                }
                val lock = mutex.lock
                @Suppress("UNCHECKED_CAST")
                val block = captured5 as suspend () -> Any?
                lock.lock()
                try {
                    val result = try {
                        block()
                    } finally {
                        // The holder is cleared only while it still points at this request. If a
                        // newer request already replaced it, the loop exits without touching it.
                        while (!holder.compareAndSet(request, null) && holder.get() === request) {
                        }
                    }
                    return result
                } finally {
                    // The unlock runs even when block throws.
                    lock.unlock(null)
                }
            }
            2 -> {
                val flow = captured1 as FinishRecordingMutation
                val tapScope = TapScope(flow)
                val contentLambda = GestureContinuation(
                    scope,
                    captured2 as Function3<*, *, *, *>,
                    captured3 as Function1<*, *>,
                    captured4 as Function1<*, *>,
                    captured5 as Function1<*, *>,
                    tapScope,
                )
                flow.awaitEachGesture(contentLambda)
                return Unit
            }
            3 -> {
                val holder = captured1 as Ref.ObjectRef<*>
                val recomposer = captured2 as Recomposer
                val lifecycle = captured3 as LifecycleOwner
                val stateHolder = captured4 as LifecycleWatcher
                val view = captured5 as View
                var job: Job? = null
                try {
                    val layer = holder.element as LayerHolder?
                    if (layer != null) {
                        // The looked-up value is written into the layer's float before the task
                        // that also receives it is launched.
                        val value2 = ResultUtils.lift(view.context.applicationContext)
                        layer.value.floatValue = value2.value.toFloat()
                        job = scope.launch(block = CoroutineTask(value2, layer, 21))
                    }
                    // Suspends for as long as recomposition runs. When it returns or is cancelled,
                    // the finally block stops the launched task and removes the lifecycle
                    // observer.
                    recomposer.runRecomposeAndApplyChanges()
                } finally {
                    job?.cancel(null)
                    lifecycle.lifecycle.removeObserver(stateHolder)
                }
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = captured4 as MutableState<Boolean>
                val repository = captured1 as TrainingRepository
                val uri = captured2 as Uri
                val angle = captured3 as TrainingCameraAngle
                @Suppress("UNCHECKED_CAST")
                val error = captured5 as MutableState<String>
                // The importing flag is raised before the IO work and lowered on every exit: after
                // success, after an ordinary failure once the error text is set, and on
                // cancellation before the rethrow.
                state.value = true
                val result = kotlin.runCatching {
                    app.coroutines.CoroutineBuilders.withContext(Dispatchers.IO, MediaSaveCoroutine(repository, uri, angle, null)) as TrainingSession
                }
                result.exceptionOrNull()?.let {
                    // Cancellation is rethrown rather than reported, so runCatching does not
                    // swallow cancellation of the calling scope.
                    if (it is CancellationException) {
                        state.value = false
                        throw it
                    }
                    // A failure with no message falls back to a fixed text.
                    error.value = it.message ?: "无法导入视频"
                }
                state.value = false
                return Unit
            }
        }
    }

}
