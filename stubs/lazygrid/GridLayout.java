// Adapter: LazyVerticalGrid under the name lazygrid.GridLayout.verticalGrid (same arguments as c0.j_2.c).
package lazygrid;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * Hands each argument to c0.j_2.c unchanged; unlike LazyVerticalGrid it has no userScrollEnabled
 * parameter.
 */
public final class GridLayout {
    private GridLayout() {}

    public static void verticalGrid(n1.a_2 columns, Modifier modifier, grid.GridScrollState state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Object flingBehavior,
            boolean reverseLayout, Function1 content, Composer composer, int changed, int defaults) {
        c0.j_2.c(columns, modifier, state, contentPadding, horizontalArrangement, verticalArrangement, flingBehavior, reverseLayout,
                content, composer, changed, defaults);
    }
}
