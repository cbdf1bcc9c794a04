// Adapter: BuildersKt.launch under a renamed name (o = launch); see ya.v.
package app.coroutines

import kotlin.coroutines.CoroutineContext

object v {
    @JvmStatic
    fun o(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): JobElement =
        ya.v.o(scope, context, block, mask)
}
