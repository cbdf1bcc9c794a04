// Adapter: androidx.compose.ui.layout.MeasureResult.
package m3

import androidx.compose.ui.layout.MeasureResult

/**
 * Every MeasureResult member is delegated to real, and of() never wraps a g0_2 again.
 */
class g0_2(@JvmField val real: MeasureResult) : MeasureResult by real {
    companion object {
        @JvmStatic
        fun of(result: MeasureResult): g0_2 = result as? g0_2 ?: g0_2(result)
    }
}
