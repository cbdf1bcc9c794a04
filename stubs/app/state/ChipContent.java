// Adapter: renamed SaveableStateRegistry.Entry (what registerProvider hands back; unregister).
package app.state;

public interface ChipContent extends androidx.compose.runtime.saveable.SaveableStateRegistry.Entry {
}
