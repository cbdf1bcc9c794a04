// Adapter: androidx.compose.foundation.interaction.MutableInteractionSource under its renamed names
// (k1.k_2 and interaction.MutableInteractions the type, k1.l_2 a real interaction source under it).
package k1

import androidx.compose.foundation.interaction.MutableInteractionSource

interface k_2 : MutableInteractionSource

class l_2(@JvmField val real: MutableInteractionSource) : MutableInteractionSource by real, k_2, interaction.MutableInteractions {
    constructor() : this(MutableInteractionSource())
}
