// Adapter: renamed MutableDoubleState (see runtime.DoubleState).
package runtime;

public interface SelectionState extends androidx.compose.runtime.MutableDoubleState {
}
