// Adapter: kotlin.jvm.internal.Intrinsics (members in pa.j_2).
package app.reflect;

public final class Checks extends pa.j_2 {
    public static void checkParameter(String parameter, Object value) {
        e(parameter, value);
    }

    public static boolean sameValue(Object first, Object second) {
        return a(first, second);
    }
}
