// Adapter: androidx.compose.ui.graphics.vector.VectorKt (a = DefaultFillType).
package c3

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType

object i0_2 {
    @JvmField val a: Int = if (DefaultFillType == PathFillType.NonZero) 0 else 1
}
