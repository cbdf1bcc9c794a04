// Adapter: activity-compose's DefaultActivityContentLayoutParams (the layout params ComponentActivity.setContent
// gives its ComposeView).
package compose

import android.view.ViewGroup

object StateStringHelper {
    @JvmField val defaultLayoutParams: ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
