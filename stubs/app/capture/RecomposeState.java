// Adapter: androidx.compose.runtime.Recomposer.State under a renamed name, in the same order.
package app.capture;

public enum RecomposeState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
