// Adapter: compose-runtime's RememberEventDispatcher as the slot-removal walk (MultiLambda kind 1) sees
// it: cache is the set of node callbacks being released (made on first use), dispatcher the list of
// what leaves the composition, in order; bind records a remember-observer holder being forgotten.
package app.composition;

import app.capture.LifecycleBinding;
import app.observation.Dispatcher;

public final class ReleaseTracker {
    public Object cache;
    public final Object dispatcher = new Dispatcher();

    public void bind(LifecycleBinding holder) {
        ((Dispatcher) dispatcher).add(holder);
    }
}
