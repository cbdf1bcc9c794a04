// Adapter names: SemanticsPropertyReceiver and SemanticsPropertiesKt.contentDescription under the names package
// `app.semantics` uses (adapter v3.i_2).
package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

interface SemanticsReceiver : SemanticsPropertyReceiver

object SemanticsProps {
    @JvmStatic
    fun setContentDescription(receiver: SemanticsReceiver, value: String) {
        receiver.contentDescription = value
    }
}
