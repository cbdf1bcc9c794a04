// Adapter: renamed SaveableStateRegistry.Entry (see app.state.ChipContent).
package app.media3;

public interface RegistrationHandle extends app.state.ChipContent {
}
