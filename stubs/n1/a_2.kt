// Adapter: androidx.compose.foundation.lazy.grid.GridCells.Fixed under its renamed name n1.a_2.
package n1

import androidx.compose.foundation.lazy.grid.GridCells

open class a_2(count: Int) {
    @JvmField val real: GridCells = GridCells.Fixed(count)
}
