// Replacement: the snapshot system's global state that the tree's merged snapshot lambdas read (SelectorFunction
// cases 11 and 12): the lock, the global write observers (the app registers none, so the list is empty) and
// the default observer, which case 12 reads and does not use.
package app.snapshot;

import java.util.ArrayList;
import java.util.List;

public final class SnapshotState {
    private SnapshotState() {}

    public static final Object lock = new Object();
    public static final List writeObservers = new ArrayList();
    public static final app.state.SelectorFunction defaultObserver = null;
}
