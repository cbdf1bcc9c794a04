// Adapter: renamed MutableState<T> (see e2.g1_2).
package app.capture;

public interface MutableValueState<T> extends app.capture.ValueState<T> {
}
