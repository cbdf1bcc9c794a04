// Adapter: R8-merged statics; here the camerax Preconditions outlines (message first), handed on to
// androidx.core Preconditions; Compose: n border, j alpha, z collectIsPressedAsState (see ComposeStatics),
// c LazyVerticalGrid (see Grids; the row gap is the vertical arrangement, the column gap the horizontal one).
package c0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.core.util.Preconditions;

import kotlin.jvm.functions.Function1;

public final class j_2 {
    public static void c(n1.a_2 columns, Modifier modifier, grid.GridScrollState state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Object flingBehavior,
            boolean reverseLayout, Function1 content, Composer composer, int changed, int defaults) {
        Grids.verticalGrid(columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement, content,
                l1.Glue.composer(composer), 0);
    }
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
