// Adapter name: geometry.SizeKt.Size(width, height) (packed) under the name package `app.measure` uses.
package app.measure

import androidx.compose.ui.geometry.Size

object SizeFactory {
    @JvmStatic fun pack(width: Float, height: Float): Long = Size(width, height).packedValue
}
