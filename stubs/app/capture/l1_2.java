// Adapter: renamed MutableDoubleState (see runtime.DoubleState, which is one): i is its double value (the add-make
// dialog's time, ScreenContentLambda variant 3).
package app.capture;

public interface l1_2 extends ClipPosition {
    default double i() {
        return getDoubleValue();
    }
}
