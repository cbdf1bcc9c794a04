/*
 * An IllegalStateException whose message is kept in its own field and returned by getMessage,
 * rather than passed to the superclass.
 */
package app.capture;

public final class SessionStateException extends IllegalStateException {
    public final String message;

    public SessionStateException(String str) {
        this.message = str;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
