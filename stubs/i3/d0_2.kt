// Adapter: androidx.compose.ui.input.pointer.PointerInputScope.
package i3

import androidx.compose.ui.input.pointer.PointerInputScope

class d0_2(@JvmField val real: PointerInputScope) : PointerInputScope by real
