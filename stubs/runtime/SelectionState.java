// Adapter: renamed MutableDoubleState (see runtime.DoubleState).
package runtime;

public interface SelectionState extends app.capture.l1_2 {
}
