package placement;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement block of a layout that reports its child's height less offset: the child is placed offset
 * pixels up, so its bottom edge meets the layout's bottom edge and its top part reaches above the layout.
 */
public final class OffsetPlacement implements Function1 {
    public final measure.Placeable placeable;
    public final int offset;

    public OffsetPlacement(measure.Placeable placeable, int offset) {
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object scope) {
        ((Placeable.PlacementScope) scope).placeRelative(this.placeable.real, 0, -this.offset, 0.0f);
        return Unit.INSTANCE;
    }
}
