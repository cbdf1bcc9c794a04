// Adapter name: geometry.CornerRadius(x, y) (packed) under the name package `app.common` uses.
package app.common

import androidx.compose.ui.geometry.CornerRadius

object CornerRadii {
    @JvmStatic fun of(x: Float, y: Float): Long = CornerRadius(x, y).packedValue
}
