// Adapter: androidx.compose.foundation.lazy.grid.LazyGridState under the name list.LazyListState (the
// reel's clip picker grid state; n1.w_2, what ReelUi remembers, extends it).
package list

import androidx.compose.foundation.lazy.grid.LazyGridState

open class LazyListState(real: LazyGridState) : grid.GridScrollState(real)
