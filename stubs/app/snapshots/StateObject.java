// Adapter: compose-runtime's StateObjectImpl as the apply observers see it: shouldNotify(kind) says
// whether a reader of that kind (1 composition, 2 snapshot observer, 4 snapshotFlow) has read it.
package app.snapshots;

public interface StateObject {
    boolean shouldNotify(int readerKind);
}
