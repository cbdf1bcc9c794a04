// Adapter: androidx.media3.common.util.Assertions (the in-tree Media3 pieces' argument/state checks).
package app.util;

import androidx.media3.common.util.Assertions;

public final class Guard {
    private Guard() {
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }

    public static <T> T checkNotNull(T reference) {
        return Assertions.checkNotNull(reference);
    }
}
