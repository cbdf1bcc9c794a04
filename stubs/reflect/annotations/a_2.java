// Adapter: kotlin.reflect.KAnnotatedElement under its renamed name.
package reflect.annotations;

public interface a_2 extends kotlin.reflect.KAnnotatedElement {
}
