// Adapter: androidx.compose.foundation.interaction.MutableInteractionSource under this package's name
// (k1.l_2, the real interaction source the composer remembers, implements it).
package interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

interface MutableInteractions : MutableInteractionSource
