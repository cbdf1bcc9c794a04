// Adapter: the grid state the highlight screen remembers for its shot grid (rememberLazyGridState), under
// the names lazylist.LazyListState / LazyListStateKt.rememberLazyListState.
package lazylist

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class LazyListState(real: LazyGridState) : app.list.LazyListState(real)

object LazyListStates {
    @Composable @JvmStatic
    fun remembered(): LazyListState {
        val real = rememberLazyGridState()
        return remember(real) { LazyListState(real) }
    }
}
