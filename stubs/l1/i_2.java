// Adapter: the alignment lambda of foundation-layout Arrangement.spacedBy(space, Alignment.CenterHorizontally)
// (arity 2, kind 1, the only one in the tree): the offset of the group in the remaining size.
package l1;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class i_2 implements Function2<Integer, LayoutDirection, Integer> {
    public final int arity;
    public final int kind;

    public i_2(int arity, int kind) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Integer invoke(Integer size, LayoutDirection layoutDirection) {
        return Alignment.Companion.getCenterHorizontally().align(0, size, layoutDirection);
    }
}
