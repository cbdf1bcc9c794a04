// Adapter: the Compose runtime's OperationErrorContext under a second renamed name (framesFor is
// buildStackTrace); joined with app.tooling.TraceSource.
package app.changes;

import java.util.List;

public interface Lookup extends app.tooling.TraceSource {
    default List framesFor(Integer currentOffset) {
        return frames(currentOffset);
    }
}
