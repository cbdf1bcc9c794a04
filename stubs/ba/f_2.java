// Adapter: kotlin.jvm.KotlinReflectionNotSupportedError.
package ba;

public final class f_2 extends kotlin.jvm.KotlinReflectionNotSupportedError {
    public f_2() {
        super();
    }
}
