// Adapter: renamed MutableState<T> (see e2.g1_2).
package app.capture;

public interface q1_2<T> extends app.capture.g1_2<T> {
}
