// Adapter: the library classes that ImportVideoContinuation's merged Compose cases name without an
// import: Animatable (case 0, animate*AsState) and the parts of MutatorMutex that case 1 (its mutate)
// works on, whose real fields are private: the current mutation, the lock, and the exception that
// cancels a replaced mutation.
package ui.training

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.cancellation.CancellationException

typealias AnimationTarget = androidx.compose.animation.core.Animatable<*, *>

/** A MutatorMutex: the running mutation and the lock that runs one block at a time. */
class MutexHolder {
    val holder = AtomicReference<MutationRequest?>(null)
    val lock = Mutex()
}

/** One mutation: the job that runs it, cancelled when a newer mutation takes over. */
class MutationRequest(val job: Job)

/** The cause given to a replaced mutation's job. */
class ReleaseCallback(message: String, @Suppress("UNUSED_PARAMETER") kind: Int) : CancellationException(message)
