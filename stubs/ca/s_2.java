// Adapter: kotlin.collections.CollectionsKt.removeAll(predicate).
package ca;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class s_2 {
    private s_2() {
    }

    public static boolean d0(List elements, Function1 predicate) {
        return kotlin.collections.CollectionsKt.removeAll(elements, predicate);
    }
}
