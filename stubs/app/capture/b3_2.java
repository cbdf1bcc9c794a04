// Adapter: renamed State<T> (see e2.b3_2).
package app.capture;

public interface b3_2<T> extends e2.b3_2<T> {
}
