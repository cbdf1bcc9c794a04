// Adapter: LazyVerticalGrid under its renamed name c0.j_2.c (see Grids). The row gap is the vertical
// arrangement, the column gap the horizontal one.
package c0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class j_2 {
    private j_2() {}

    public static void c(n1.a_2 columns, Modifier modifier, grid.GridScrollState state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Object flingBehavior,
            boolean reverseLayout, Function1 content, Composer composer, int changed, int defaults) {
        Grids.verticalGrid(columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement, content,
                l1.Glue.composer(composer), 0);
    }
}
