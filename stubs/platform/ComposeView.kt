// Adapter: androidx.compose.ui.platform.ComposeView under the name package `platform` uses. The real ComposeView is
// final, so this is the same thin AbstractComposeView that hosts a content lambda (the app hands it a
// ComposableLambda, a Function2 of composer and changed flags).
package platform

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class ComposeView(context: Context) : AbstractComposeView(context) {
    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)

    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    @Composable
    override fun Content() {
        content.value?.invoke()
    }

    /** setContent(content) */
    @Suppress("UNCHECKED_CAST")
    fun setContent(content: Function2<*, *, *>) {
        shouldCreateCompositionOnAttachedToWindow = true
        this.content.value = content as @Composable () -> Unit
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
