// Adapter: kotlinx.coroutines.Job (JobImpl / the job launch returns) under the tree's job names;
// every call is handed on to the real job.
package app.coroutines

import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
class JobElement private constructor(private val job: kotlinx.coroutines.Job, @Suppress("UNUSED_PARAMETER") real: Boolean) :
    kotlinx.coroutines.Job by job, MutableJobElement, coroutines.LaunchedCoroutine {

    /** A new active job, a child of parent when there is one. */
    constructor(parent: kotlinx.coroutines.Job?) : this(kotlinx.coroutines.Job(parent), true)

    override fun toString(): String = job.toString()

    companion object {
        @JvmStatic
        fun of(job: kotlinx.coroutines.Job): JobElement = job as? JobElement ?: JobElement(job, true)
    }
}
