// Adapter: kotlin.collections.CollectionsKt.getIndices (0..size-1, as a ranges.IntProgression).
package base;

import java.util.Collection;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static ranges.IntProgression getIndices(Collection elements) {
        kotlin.ranges.IntRange indices = kotlin.collections.CollectionsKt.getIndices(elements);
        return new ua.g_2(indices.getFirst(), indices.getLast(), 1);
    }
}
