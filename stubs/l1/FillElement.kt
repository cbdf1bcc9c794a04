// Adapter: androidx.compose.foundation.layout.FillElement (file-private in foundation-layout, so not
// reachable from the app's packages) under a reachable name: a real fill modifier.
package l1

import androidx.compose.ui.Modifier

class FillElement(real: Modifier) : q2.q_2(real)
