// Adapter: kotlin.reflect.KCallable under its renamed name.
package va;

public interface a_2 extends kotlin.reflect.KCallable {
}
