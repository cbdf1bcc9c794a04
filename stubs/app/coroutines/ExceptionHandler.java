// Adapter: kotlinx.coroutines.CoroutineExceptionHandler under a renamed name, taking the renamed
// context type; the real coroutines call it with a real context, which is handed on seen as one.
package app.coroutines;

import app.context.Context;
import app.context.ContextElements;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface ExceptionHandler extends CoroutineExceptionHandler {
    void handleException(Context context, Throwable exception) throws Throwable;

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        try {
            handleException((Context) ContextElements.view(context), exception);
        } catch (Throwable thrown) {
            ExceptionHandler.<RuntimeException>rethrow(thrown);
        }
    }

    /** Throws the handler's throwable as it is (the real handler's callers catch Throwable). */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> void rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
