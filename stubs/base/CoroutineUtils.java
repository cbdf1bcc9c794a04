// Adapter: kotlin.collections.CollectionsKt.getIndices.
package base;

import java.util.Collection;

import kotlin.ranges.IntProgression;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static IntProgression getIndices(Collection elements) {
        return kotlin.collections.CollectionsKt.getIndices(elements);
    }
}
