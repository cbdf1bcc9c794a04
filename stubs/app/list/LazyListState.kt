// Adapter: the shot grid's LazyGridState under the name app.list.LazyListState (the section chips scroll
// it); lazylist.LazyListState, what the highlight screen remembers, extends it.
package app.list

import androidx.compose.foundation.lazy.grid.LazyGridState

open class LazyListState(real: LazyGridState) : grid.GridScrollState(real)
