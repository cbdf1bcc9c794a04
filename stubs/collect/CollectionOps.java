// Adapter: kotlin.collections.CollectionsKt.minWithOrNull.
package collect;

import java.util.Comparator;

public final class CollectionOps {
    private CollectionOps() {
    }

    public static Object minWithOrNull(Iterable elements, Comparator comparator) {
        return kotlin.collections.CollectionsKt.minWithOrNull(elements, comparator);
    }
}
