// Adapter: kotlinx.coroutines.CoroutineScope under a renamed name; every scope the tree is handed
// (db.c_2) carries this and the other scope names. getContext is the scope's coroutine context.
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScope extends ya.t_2, t_2, tasks.TaskScope {
    Object getContext();

    @Override
    default CoroutineContext getCoroutineContext() {
        return (CoroutineContext) getContext();
    }
}
