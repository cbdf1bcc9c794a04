// Adapter: CallbackToFutureAdapter.Completer under a second name (o4.h_2 implements it; complete / fail).
package completer;

public interface ValueCompleter {
    boolean complete(Object value);

    boolean fail(Throwable t);
}
