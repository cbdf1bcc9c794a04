// Adapter: kotlin.collections.CollectionsKt.removeAll(predicate).
package collections;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListAppender {
    private ListAppender() {
    }

    public static boolean removeMatching(List elements, Function1 predicate) {
        return kotlin.collections.CollectionsKt.removeAll(elements, predicate);
    }
}
