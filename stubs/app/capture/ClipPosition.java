// Adapter: renamed MutableDoubleState (see runtime.DoubleState); currentPosition is its double value.
package app.capture;

public interface ClipPosition extends androidx.compose.runtime.MutableDoubleState {
    default double currentPosition() {
        return getDoubleValue();
    }

    /** The value as the manual clip dialog reads it. */
    default double i() {
        return getDoubleValue();
    }
}
