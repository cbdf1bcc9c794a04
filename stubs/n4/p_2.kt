// Adapter: androidx.compose.ui.window.DialogProperties(dismissOnBackPress, dismissOnClickOutside,
// usePlatformDefaultWidth, decorFitsSystemWindows).
package n4

import androidx.compose.ui.window.DialogProperties

class p_2(dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, usePlatformDefaultWidth: Boolean,
          decorFitsSystemWindows: Boolean) {
    /**
     * securePolicy is never passed, so it stays Inherit.
     */
    @JvmField val real: DialogProperties = DialogProperties(dismissOnBackPress, dismissOnClickOutside,
        usePlatformDefaultWidth = usePlatformDefaultWidth, decorFitsSystemWindows = decorFitsSystemWindows)
}
