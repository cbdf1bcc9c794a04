package app.capture;

/**
 * Releases what the object holds. FunctionLifecycle calls it at most once per create.
 */
public interface Disposable {
    void dispose();
}
