// Adapter helper: runs the app's composed-modifier factories inside real Compose and hands them the
// composer the way the app's code expects it.
package q2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

object ComposerBridge {
    @JvmStatic
    fun wrap(composer: Composer): Any = e2.s_2.wrap(composer)

    @JvmStatic
    fun composed(modifier: Modifier, factory: Function3<Any?, Any?, Any?, Any?>): Modifier {
        val block: @Composable Modifier.() -> Modifier = {
            q_2.unwrap(factory.invoke(q_2.of(this), wrap(currentComposer), 0) as Modifier)
        }
        return modifier.composed(factory = block)
    }
}
