// Adapter: the snapshot (androidx.compose.runtime.snapshots.Snapshot) handed to an apply observer with the
// changed set; the observers in the tree use none of its members.
package app.snapshots;

public interface StateRecord {
}
