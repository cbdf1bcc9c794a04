// Adapter helper: AnimatedVisibility for the renamed statics androidx.compose.animation.a_2.
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import l1.Glue

object Visibility {
    @Composable @JvmStatic
    fun animatedVisibility(visible: Boolean, modifier: Modifier?, enter: Any?, exit: Any?, label: String?, content: Any) {
        AnimatedVisibility(visible, Glue.mod(modifier),
            (enter as? transitions.EnterMotion)?.real ?: (enter as? EnterTransition) ?: (fadeIn() + expandIn()),
            (exit as? transitions.ExitMotion)?.real ?: (exit as? ExitTransition) ?: (shrinkOut() + fadeOut()),
            label ?: "AnimatedVisibility",
            Glue.scoped<AnimatedVisibilityScope>(content) { e1.k_2(it) }!!)
    }
}
