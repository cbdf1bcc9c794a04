// Adapter: kotlin.jvm.internal.Intrinsics (members in pa.j_2).
package app.reflect;

public final class EqualityChecks extends pa.j_2 {
}
