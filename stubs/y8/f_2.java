// Adapter: kotlin.ranges.RangesKt (coerceIn, until) and kotlin.io.CloseableKt.closeFinally under their renamed members.
package y8;

import java.io.Closeable;

import kotlin.ranges.RangesKt;

public final class f_2 {
    private f_2() {
    }

    /** until */
    public static ua.g_2 U(int start, int endExclusive) {
        kotlin.ranges.IntRange range = RangesKt.until(start, endExclusive);
        return new ua.g_2(range.getFirst(), range.getLast(), 1);
    }

    public static void h(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static double i(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float j(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int k(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static long l(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
