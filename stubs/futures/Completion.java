// Adapter: CallbackToFutureAdapter.Completer under a second name (o4.h_2 implements it; set / setError).
package futures;

public interface Completion {
    boolean set(Object value);

    boolean setError(Throwable t);
}
