// Adapter: kotlin.collections.EmptyList (the shared empty list is i).
package ca;

import java.util.List;

public final class v {
    public static final List i = kotlin.collections.CollectionsKt.emptyList();

    private v() {
    }
}
