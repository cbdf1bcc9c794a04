/*
 * Adds a dispose call to a Compose disposable-effect result type.
 */
package app.capture;

public interface Disposable extends androidx.compose.runtime.DisposableEffectResult {
    void dispose();
}
