// Adapter: kotlin.collections.SetsKt.setOf.
package ca;

import java.util.Set;

public final class d0_2 {
    private d0_2() {
    }

    public static Set Y(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
