// Adapter name: geometry.OffsetKt.Offset(x, y) (packed) under the name package `app.offset` uses.
package app.offset

import androidx.compose.ui.geometry.Offset

object Offsets {
    @JvmStatic fun pack(x: Float, y: Float): Long = Offset(x, y).packedValue
}
