// Adapter: kotlin.coroutines.Continuation under its renamed name.
package fa;

public interface c_2 extends kotlin.coroutines.Continuation<Object> {
}
