// Adapter: kotlin.jvm.internal.Intrinsics.areEqual (members in pa.j_2).
package support;

public final class ValueChecks extends pa.j_2 {
    public static boolean areSame(Object first, Object second) {
        return a(first, second);
    }
}
