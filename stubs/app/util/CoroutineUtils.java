// Adapter: kotlin.collections.CollectionsKt (listOf as arrayOfSets/singletonList/wrap, throwIndexOverflow).
package app.util;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static List arrayOfSets(Set[] sets) {
        return CollectionsKt.listOf(sets);
    }

    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List wrap(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
