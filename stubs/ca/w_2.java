// Adapter: kotlin.collections.EmptyMap (the shared empty map is i).
package ca;

import java.util.Map;

public final class w_2 {
    public static final Map i = kotlin.collections.MapsKt.emptyMap();

    private w_2() {
    }
}
