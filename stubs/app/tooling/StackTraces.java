// Stand-in: the Compose runtime's buildTrace over a SlotWriter (WriterTraceBuilder): the frames from
// the root down to a group, which the writer stand-in (app.capture.SlotCursor) builds.
package app.tooling;

import app.capture.SlotCursor;
import java.util.List;

public final class StackTraces {
    private StackTraces() {
    }

    public static List query(SlotCursor cursor, Integer offset, int group, Object parent) {
        return cursor.trace(offset, group);
    }
}
