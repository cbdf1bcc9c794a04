// Adapter: kotlin.jvm.internal.DefaultConstructorMarker, the never-made type of the last parameter of default-argument constructors.
package pa;

public class f_2 {
    protected f_2() {
    }
}
