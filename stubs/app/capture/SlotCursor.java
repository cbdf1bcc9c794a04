// Stand-in: the Compose runtime's SlotWriter as the R8-merged error-context lambda uses it (seek to an
// anchor's group, base = the current group, the trace of a group). The real runtime makes and
// drives its own writers.
package app.capture;

import java.util.List;

public abstract class SlotCursor {
    /** The current group. */
    public int base;

    public abstract void seek(int amount);

    public abstract int indexOf(CaptureFlow anchor);

    /** The stack-trace frames from the root down to group, at a slot offset of it (or null). */
    public abstract List trace(Integer offset, int group);
}
