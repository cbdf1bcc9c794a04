// Adapter: renamed MutableState<T> (see e2.g1_2).
package app.capture;

public interface ValueState<T> extends app.capture.q1_2<T> {
}
