// Adapter: renamed MutableState<T> (see e2.g1_2).
package runtime;

public interface MutableValue<T> extends app.capture.MutableValueState<T> {
}
