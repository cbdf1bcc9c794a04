// Adapter: BuildersKt.launch under a renamed name; see ya.v.
package coroutines

import app.coroutines.JobElement
import kotlin.coroutines.CoroutineContext

object BuildersKt {
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, block: Function2<Any?, Any?, Any?>, mask: Int): JobElement =
        ya.v.o(scope, context, block, mask)
}
