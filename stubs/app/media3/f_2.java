// Adapter: R8-merged statics (kotlin stdlib closeFinally, coerceIn), handed on to the served stdlib.
package app.media3;

import java.io.Closeable;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;

public final class f_2 {
    private f_2() {
    }

    /** Closeable.closeFinally */
    public static void h(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** Int.coerceIn */
    public static int k(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
