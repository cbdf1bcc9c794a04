// Adapter: kotlin.reflect.KProperty0 under its renamed name (b gives its getter, get its value).
package reflect.annotations;

public interface c_2 extends ReflectSource, a_2, kotlin.jvm.functions.Function0 {
    a_2 b();

    Object get();
}
