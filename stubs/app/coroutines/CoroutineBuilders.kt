// Adapter: kotlinx-coroutines BuildersKt (launch, withContext), DelayKt.delay and
// CoroutineScopeKt.coroutineScope under one renamed name; see ya.v.
package app.coroutines

import kotlin.coroutines.CoroutineContext

object CoroutineBuilders {
    @JvmStatic
    @Suppress("UNCHECKED_CAST") // a Kotlin suspend lambda class is a Function2 of its own types
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): JobElement =
        ya.v.o(scope, context, block as Function2<Any?, Any?, Any?>, mask)

    /** recoverResult: a job's completion state as a Result */
    @JvmStatic
    fun recoverResult(state: Any?): Any? = internals.DispatchedResume.recoverResult(state)

    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmStatic
    suspend fun coroutineScope(block: Function2<Any?, Any?, Any?>): Any? =
        kotlinx.coroutines.coroutineScope { ya.v.call(block, this) }

    @JvmStatic
    suspend fun withContext(context: CoroutineContext, block: Function2<Any?, Any?, Any?>): Any? =
        kotlinx.coroutines.withContext(context) { ya.v.call(block, this) }
}
