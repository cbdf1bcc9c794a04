// Adapter: androidx.compose.animation.core.EasingKt under its renamed name (d = LinearEasing).
package f1

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

object z_2 {
    @JvmField val d: c6.c_2 = object : c6.c_2, Easing by LinearEasing {}
}
