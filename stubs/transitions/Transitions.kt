// Adapter: androidx.compose.animation EnterTransition/ExitTransition (EnterMotion/ExitMotion) and the
// EnterExitTransitionKt factories under invented names: the base is a fade, the part a vertical
// expand/shrink (all parameters at their defaults).
package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically

class EnterMotion(@JvmField val real: EnterTransition) {
    fun plus(other: EnterMotion): EnterMotion = EnterMotion(real + other.real)
}

class ExitMotion(@JvmField val real: ExitTransition) {
    fun plus(other: ExitMotion): ExitMotion = ExitMotion(real + other.real)
}

object Transitions {
    @JvmStatic fun enterBase(): EnterMotion = EnterMotion(fadeIn())
    @JvmStatic fun enterPart(defaults: Int): EnterMotion = EnterMotion(expandVertically())
    @JvmStatic fun exitBase(): ExitMotion = ExitMotion(fadeOut())
    @JvmStatic fun exitPart(defaults: Int): ExitMotion = ExitMotion(shrinkVertically())
}
