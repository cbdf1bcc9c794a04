// Adapter: kotlinx.coroutines.CoroutineExceptionHandler under a renamed name, taking the renamed
// context type.
package app.coroutines;

import app.context.Context;

public interface ExceptionHandler {
    void handleException(Context context, Throwable exception) throws Throwable;
}
