// Adapter: androidx.compose.ui.unit.LayoutDirection.
package j4

import androidx.compose.ui.unit.LayoutDirection

enum class k_2(@JvmField val real: LayoutDirection) {
    Ltr(LayoutDirection.Ltr),
    Rtl(LayoutDirection.Rtl);

    companion object {
        @JvmStatic
        fun of(direction: LayoutDirection): k_2 = if (direction == LayoutDirection.Ltr) Ltr else Rtl
    }
}
