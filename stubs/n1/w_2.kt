// Adapter: LazyGridState under its renamed name n1.w_2, and rememberLazyGridState (n1.y_2.a).
package n1

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class w_2(real: LazyGridState) : list.LazyListState(real)

object GridStates {
    @Composable @JvmStatic
    fun remembered(): w_2 {
        val real = rememberLazyGridState()
        return remember(real) { w_2(real) }
    }
}
