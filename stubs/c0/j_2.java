// Adapter: R8-merged statics; here the camerax Preconditions outlines (message first), handed on to
// androidx.core Preconditions; Compose: n border, j alpha, z collectIsPressedAsState (see ComposeStatics).
package c0;

import androidx.core.util.Preconditions;

public final class j_2 {
    private j_2() {
    }

    /** Preconditions.checkNotNull(reference, message) */
    public static <T> T x(String message, T reference) {
        return Preconditions.checkNotNull(reference, message);
    }

    /** Preconditions.checkState(expression, message) */
    public static void y(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }

    /** Modifier.border(width, color, shape) */
    public static q2.q_2 n(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return ComposeStatics.border(modifier, width, color, shape);
    }

    /** Modifier.alpha(alpha) */
    public static q2.q_2 j(androidx.compose.ui.Modifier modifier, float alpha) {
        return ComposeStatics.alpha(modifier, alpha);
    }

    /** InteractionSource.collectIsPressedAsState() */
    public static runtime.State z(androidx.compose.foundation.interaction.InteractionSource source,
            androidx.compose.runtime.Composer composer) {
        return ComposeStatics.pressed(source, l1.Glue.composer(composer), 0);
    }
}
