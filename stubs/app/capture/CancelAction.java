// Adapter: Compose's ForgottenCoroutineScopeException, the cancellation a remembered coroutine scope's
// job gets when the scope leaves the composition (a CancellationException without a stack trace).
package app.capture;

import java.util.concurrent.CancellationException;

public final class CancelAction extends CancellationException {
    public CancelAction(int kind) {
        super("The coroutine scope left the composition");
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
