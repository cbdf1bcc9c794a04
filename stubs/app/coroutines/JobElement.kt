// Adapter: kotlinx.coroutines.Job (JobImpl / the job launch returns) under the tree's job names;
// every call but the context lookups is handed on to the real job.
package app.coroutines

import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
class JobElement private constructor(private val job: kotlinx.coroutines.Job, @Suppress("UNUSED_PARAMETER") real: Boolean) :
    kotlinx.coroutines.Job by job, MutableJobElement, coroutines.LaunchedCoroutine {

    /** A new active job, a child of parent when there is one. */
    constructor(parent: kotlinx.coroutines.Job?) : this(kotlinx.coroutines.Job(parent), true)

    // Looked up, folded and removed as the element itself, so contexts hold this job under its names.
    @Suppress("UNCHECKED_CAST")
    override fun <E : kotlin.coroutines.CoroutineContext.Element> get(key: kotlin.coroutines.CoroutineContext.Key<E>): E? =
        if (this.key == key) this as E else null

    override fun <R> fold(initial: R, operation: (R, kotlin.coroutines.CoroutineContext.Element) -> R): R = operation(initial, this)

    override fun minusKey(key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext =
        if (this.key == key) kotlin.coroutines.EmptyCoroutineContext else this

    override fun toString(): String = job.toString()

    companion object {
        @JvmStatic
        fun of(job: kotlinx.coroutines.Job): JobElement = job as? JobElement ?: JobElement(job, true)
    }
}
