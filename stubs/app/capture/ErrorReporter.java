// Adapter: compose-runtime's internal-error check (composeImmediateRuntimeError) under a renamed name:
// it always throws.
package app.capture;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
