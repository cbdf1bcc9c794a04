// Adapter helper: animation composables for the renamed statics of package f1.
package f1

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

object Animations {
    @Suppress("UNCHECKED_CAST")
    @Composable @JvmStatic
    fun animateFloat(targetValue: Float, animationSpec: AnimationSpec<*>, label: String): State<Float> =
        animateFloatAsState(targetValue, animationSpec as AnimationSpec<Float>, label = label)
}
