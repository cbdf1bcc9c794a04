// Adapter: kotlin.jvm.internal.DefaultConstructorMarker (the class is pa.f_2).
package app.reflect;

public final class DefaultConstructorMarker extends pa.f_2 {
    private DefaultConstructorMarker() {
    }
}
