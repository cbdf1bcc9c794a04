// Adapter names: geometry.Size (minDimension, width, height) and geometry.Offset (x, y) getters on the packed longs
// the app's Java code holds, under the names package `app.geometry` uses.
package app.geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

object Sizes {
    @JvmStatic fun minDimension(size: Long): Float = Size(size).minDimension
    @JvmStatic fun width(size: Long): Float = Size(size).width
    @JvmStatic fun height(size: Long): Float = Size(size).height
}

object PackedOffset {
    @JvmStatic fun getX(offset: Long): Float = Offset(offset).x
    @JvmStatic fun getY(offset: Long): Float = Offset(offset).y
}
