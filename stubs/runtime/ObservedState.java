// Adapter: renamed State<T> (see e2.b3_2).
package runtime;

public interface ObservedState<T> extends app.capture.ReadableState<T> {
}
