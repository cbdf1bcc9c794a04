// Adapter: kotlinx-coroutines builders under their R8 names (o = launch, u = withContext,
// d = coroutineScope, a = CoroutineScope(context)). The blocks are the tree's suspend lambdas
// (Function2 of receiver and continuation); each gets its scope as the scope adapter db.c_2, so it can
// cast the receiver to any scope name.
package ya

import app.coroutines.JobElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object v {
    /**
     * launch(context, DEFAULT, block); a null context stands for the default (bit 1 of mask). The block
     * may be a Kotlin suspend lambda class, a Function2 of its own types.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun o(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): JobElement =
        JobElement.of(scope.launch(context ?: EmptyCoroutineContext) { call(block as Function2<Any?, Any?, Any?>, this) })

    /** withContext(context, block), called from suspend code without its continuation */
    @JvmStatic
    suspend fun u(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? = withContext(context, block)

    /** coroutineScope(block), called with the caller's continuation */
    @JvmStatic
    fun d(block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any? =
        suspend { coroutineScope { call(block, this) } }.startCoroutineUninterceptedOrReturn(continuation)

    /** CoroutineScope(context): a Job is added when the context has none. */
    @JvmStatic
    fun a(context: CoroutineContext): db.c_2 = db.c_2(CoroutineScope(context).coroutineContext)

    /**
     * The block as a real `suspend CoroutineScope.() -> Unit` (for real builders such as Compose's
     * LaunchedEffect, which call it with their own scope).
     */
    @JvmStatic
    fun scoped(block: Function2<Any?, Any?, Any?>): suspend CoroutineScope.() -> Unit = { call(block, this) }

    /**
     * Runs a compiled suspend lambda with the scope adapter as its receiver and its continuation
     * under the renamed continuation name fa.c_2.
     */
    suspend fun call(block: Function2<Any?, Any?, Any?>, scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            block.invoke(db.c_2.of(scope), continuation as? fa.c_2 ?: RenamedContinuation(continuation))
        }

    private class RenamedContinuation(private val continuation: Continuation<Any?>) : fa.c_2 {
        override val context: CoroutineContext get() = continuation.context

        override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
    }
}
