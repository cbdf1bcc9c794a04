// Adapter: the Compose runtime's OperationErrorContext under a renamed name (frames is
// buildStackTrace: the composition stack trace down to a group's child at an offset).
package app.tooling;

import androidx.compose.runtime.changelist.OperationErrorContext;
import java.util.List;

public interface TraceSource extends OperationErrorContext {
    List frames(Integer num);

    @Override
    default List buildStackTrace(Integer currentOffset) {
        return frames(currentOffset);
    }
}
