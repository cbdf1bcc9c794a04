// Adapter: kotlin.reflect.KProperty (a property whose value get() reads).
package reflect.annotations;

public interface ReflectSource extends kotlin.reflect.KCallable {
}
