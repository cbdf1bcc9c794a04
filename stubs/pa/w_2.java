// Adapter: kotlin.jvm.internal.Reflection (a is its ReflectionFactory).
package pa;

public final class w_2 {
    public static final kotlin.jvm.internal.ReflectionFactory a = new kotlin.jvm.internal.ReflectionFactory();

    private w_2() {
    }
}
