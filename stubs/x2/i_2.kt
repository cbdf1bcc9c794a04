// Adapter: androidx.compose.ui.graphics.AndroidPathEffect (an android PathEffect as a Compose PathEffect;
// graphics.PathEffectWrapper is its supertype).
package x2

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.toComposePathEffect

class i_2(effect: android.graphics.PathEffect) : graphics.PathEffectWrapper {
    @JvmField val real: PathEffect = effect.toComposePathEffect()
}
