// Adapter: androidx.compose.ui.geometry.Size (a value class: a packed long); an instance is the boxed value,
// d = width, b = height.
package w2

import androidx.compose.ui.geometry.Size

class e_2(@JvmField val a: Long) {
    companion object {
        /** Size.width */
        @JvmStatic fun d(size: Long): Float = Size(size).width
        /** Size.height */
        @JvmStatic fun b(size: Long): Float = Size(size).height
    }
}
