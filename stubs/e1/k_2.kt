// Adapter: androidx.compose.animation.AnimatedVisibilityScope under its renamed name.
package e1

import androidx.compose.animation.AnimatedVisibilityScope

class k_2(@JvmField val real: AnimatedVisibilityScope) : AnimatedVisibilityScope by real
