// Adapter: kotlin.collections.CollectionsKt.collectionSizeOrDefault (10 when the size is unknown).
package collect;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static int sizeOrDefault(Iterable elements) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(elements, 10);
    }
}
