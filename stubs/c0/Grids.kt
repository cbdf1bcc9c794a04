// Adapter: LazyVerticalGrid(columns, modifier, state, contentPadding, verticalArrangement,
// horizontalArrangement, ..., content) under its renamed name c0.j_2.c; the content gets the scope as n1.i_2 (a LazyGridScope).
package c0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import l1.Glue

object Grids {
    @Composable @JvmStatic
    fun verticalGrid(columns: n1.a_2, modifier: Modifier?, state: grid.GridScrollState, contentPadding: PaddingValues?,
                     verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?,
                     content: Function1<LazyGridScope, Any?>) {
        // Reverse layout and fling behavior are never passed, so the grid always keeps
        // LazyVerticalGrid's defaults: not reversed, default fling.
        LazyVerticalGrid(columns.real, Glue.mod(modifier), state.real, contentPadding ?: PaddingValues(0.dp),
            verticalArrangement = verticalArrangement ?: Arrangement.Top,
            horizontalArrangement = horizontalArrangement ?: Arrangement.Start) { content.invoke(n1.i_2(this)) }
    }
}
