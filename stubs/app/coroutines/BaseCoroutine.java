// Adapter: kotlinx.coroutines.AbstractCoroutine under a renamed name: a coroutine that is also its
// own scope and job; runBlock is what starting it runs (onStart of a lazily started coroutine).
package app.coroutines;

import kotlinx.coroutines.AbstractCoroutine;
import suspending.ExecutionContext;
import suspending.Resumable;

public abstract class BaseCoroutine extends AbstractCoroutine<Object> implements Resumable {
    public BaseCoroutine(ExecutionContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    public abstract void runBlock();

    @Override
    protected void onStart() {
        runBlock();
    }
}
