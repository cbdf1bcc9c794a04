// Adapter: renamed State<T> (see e2.b3_2).
package app.capture;

public interface CallbackHolder<T> extends b3_2<T> {
}
