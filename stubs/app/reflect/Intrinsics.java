// Adapter: kotlin.jvm.internal.Intrinsics (members in pa.j_2).
package app.reflect;

public final class Intrinsics extends pa.j_2 {
}
