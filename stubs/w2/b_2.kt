// Adapter: androidx.compose.ui.geometry.Offset (a value class: a packed long); an instance is the boxed value,
// d = x, e = y; app.geometry.PackedOffset names the same getters.
package w2

import androidx.compose.ui.geometry.Offset

class b_2(@JvmField val a: Long) {
    companion object {
        /** Offset.x */
        @JvmStatic fun d(offset: Long): Float = Offset(offset).x
        /** Offset.y */
        @JvmStatic fun e(offset: Long): Float = Offset(offset).y
    }
}
