/*
 * Handles an uncaught coroutine error by reporting it together with the capture SlotContext and
 * the owning holder. It then passes the error to the exception handler in the holder's parent
 * context, or rethrows it if that context has none.
 */
package app.capture;

import app.context.AbstractElement;
import app.context.Context;
import app.coroutines.ContextKey;
import app.coroutines.ExceptionHandler;
import app.errors.CameraUtil;
import runtime.slots.SlotContext;

public final class CoroutineErrorHandler extends AbstractElement implements ExceptionHandler {
    public final SlotContext client;
    public final DeferredHolder parent;

    public CoroutineErrorHandler(SlotContext capture, DeferredHolder dispatcher) {
        super(ContextKey.exceptionKey);
        this.client = capture;
        this.parent = dispatcher;
    }

    @Override // app.coroutines.ExceptionHandler
    public final void handleException(Context context, Throwable exception) throws Throwable {
        CameraUtil.reportError(exception, new ClockType(this.client, 1, this.parent));
        DeferredHolder dispatcher = this.parent;
        ContextKey key = ContextKey.exceptionKey;
        // The lookup reads the holder's parentContext, which was fixed before this handler
        // existed, so it cannot return this handler itself.
        ExceptionHandler parent = (ExceptionHandler) dispatcher.parentContext.get(key);
        if (parent != null) {
            parent.handleException(context, exception);
        } else {
            throw exception;
        }
    }
}
