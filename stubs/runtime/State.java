// Adapter: renamed State<T> (see e2.b3_2); every renamed State name is a supertype of it.
package runtime;

public interface State<T> extends ObservedState<T> {
}
