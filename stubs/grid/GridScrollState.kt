// Adapter: androidx.compose.foundation.lazy.grid.LazyGridState under its renamed name grid.GridScrollState
// (lazylist.LazyListState, which the highlight screen remembers for its shot grid, extends it).
package grid

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.grid.LazyGridState

open class GridScrollState(@JvmField val real: LazyGridState) : ScrollableState by real {
    val firstVisibleItemIndex: Int get() = real.firstVisibleItemIndex

    /** scrollToItem(index) */
    suspend fun scrollToItem(index: Int) = real.scrollToItem(index)

    /** animateScrollToItem(index) */
    suspend fun animateScrollToItem(index: Int) = real.animateScrollToItem(index)
}

/** GridCells.Fixed(count) under the name grid.FixedColumns (adapter n1.a_2). */
class FixedColumns(count: Int) : n1.a_2(count)
