// Adapter: androidx.compose.animation.core.AnimateAsStateKt under its renamed name (a = animateFloatAsState).
package f1;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;

public final class g_2 {
    private g_2() {}

    /** animateFloatAsState(targetValue, animationSpec, visibilityThreshold = 0.01f, label, finishedListener = null). */
    public static runtime.State<Float> a(float targetValue, AnimationSpec animationSpec, String label, Composer composer,
            int changed, int defaults) {
        return e2.b3_2.wrap(Animations.animateFloat(targetValue, animationSpec, label, l1.Glue.composer(composer), 0));
    }
}
