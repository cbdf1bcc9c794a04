// Adapter: kotlin.jvm.internal.Intrinsics (members in pa.j_2).
package app.reflect;

public final class j_2 extends pa.j_2 {
}
