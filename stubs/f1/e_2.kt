// Adapter: androidx.compose.animation.core.AnimationSpecKt under its renamed name (n = tween, m = spring),
// with the default masks of the real functions.
package f1

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

object e_2 {
    /** tween(durationMillis, delayMillis = 0, easing); mask bit 4 = easing defaults to FastOutSlowInEasing. */
    @JvmStatic fun n(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<Any?> =
        tween(durationMillis, 0, if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)

    /** spring(dampingRatio, stiffness, visibilityThreshold); mask bits 1/2 = the default damping/stiffness. */
    @JvmStatic fun m(mask: Int, visibilityThreshold: Any?): SpringSpec<Any?> = spring(visibilityThreshold = visibilityThreshold)
}
