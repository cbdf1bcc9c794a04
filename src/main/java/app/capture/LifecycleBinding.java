/*
 * Holds a Lifecycle together with a CaptureFlow; both fields are fixed at construction.
 */
package app.capture;

public final class LifecycleBinding {
    public final Lifecycle lifecycle;
    public final CaptureFlow callbacks;

    public LifecycleBinding(Lifecycle lifecycle, CaptureFlow callbacks) {
        this.lifecycle = lifecycle;
        this.callbacks = callbacks;
    }
}
