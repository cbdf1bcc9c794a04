// Adapter: kotlin.Function (the functional-type marker) under its renamed name.
package ba;

public interface c_2 extends kotlin.Function {
}
