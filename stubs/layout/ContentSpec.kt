// Adapter: a WindowInsets of zero on every side (WindowInsets(0, 0, 0, 0)) under the name layout.ContentSpec,
// given to the Scaffold of the highlight screen as its content insets.
package layout

import androidx.compose.foundation.layout.WindowInsets

class ContentSpec : WindowInsets by WindowInsets(0, 0, 0, 0)
