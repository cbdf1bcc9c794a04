// Adapter: androidx.compose.foundation.lazy.LazyListScope (LazyListScopeImpl) under its renamed name m1.g_2:
// X(key, content) is item(key) { content }, field c the sticky-header indexes, b.i the item count so far
// (the inlined stickyHeader adds the current count to c before X: that item becomes a sticky header).
package m1

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

class g_2(@JvmField val real: LazyListScope) {
    /** The item count so far (MutableIntervalList.size). */
    class Intervals {
        @JvmField var i: Int = 0
    }

    @JvmField var c: java.util.ArrayList<Int>? = null
    @JvmField val b = Intervals()

    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    fun X(key: Any?, content: Any) {
        val block = content as Function3<Any?, Any?, Any?, Any?>
        val sticky = c?.lastOrNull() == b.i
        if (sticky) {
            real.stickyHeader(key) { block.invoke(b_2(this), e2.s_2.wrap(currentComposer), 0) }
        } else {
            real.item(key) { block.invoke(b_2(this), e2.s_2.wrap(currentComposer), 0) }
        }
        b.i++
    }
}
