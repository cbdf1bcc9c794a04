// Adapter: kotlin.collections.CollectionsKt (plus, union as plus of a collection, first, firstOrNull, drop).
package app.collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionOps {
    private CollectionOps() {
    }

    public static List plus(Collection elements, Iterable more) {
        return CollectionsKt.plus(elements, more);
    }

    /**
     * This keeps duplicates and order, unlike Kotlin's union, which returns a set of distinct
     * elements.
     */
    public static List union(Collection elements, Iterable more) {
        return CollectionsKt.plus(elements, more);
    }

    public static Object first(List elements) {
        return CollectionsKt.first(elements);
    }

    public static Object firstOrNull(List elements) {
        return CollectionsKt.firstOrNull(elements);
    }

    public static List drop(Iterable elements, int count) {
        return CollectionsKt.drop(elements, count);
    }
}
