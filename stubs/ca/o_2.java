// Adapter: kotlin.collections.CollectionsKt.collectionSizeOrDefault (the size for a new list, 10 when unknown).
package ca;

public final class o_2 {
    private o_2() {
    }

    public static int Z(Iterable elements) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(elements, 10);
    }
}
