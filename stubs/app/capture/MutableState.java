// Adapter: renamed MutableState<T> (see e2.g1_2).
package app.capture;

public interface MutableState<T> extends e2.g1_2<T> {
}
