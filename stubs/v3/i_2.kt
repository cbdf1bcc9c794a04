// Adapter: androidx.compose.ui.semantics.SemanticsPropertyReceiver (app.semantics.SemanticsReceiver is its supertype).
package v3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class i_2(@JvmField val real: SemanticsPropertyReceiver) : SemanticsPropertyReceiver by real, app.semantics.SemanticsReceiver
