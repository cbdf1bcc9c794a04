// Adapter: kotlinx.coroutines.ChildHandle (a job's handle in its parent) under a renamed name.
package app.coroutines;

import kotlinx.coroutines.ChildHandle;

public interface ParentJob extends ChildHandle {
    @Override
    Job getParent();
}
