// Adapter: compose-runtime's SnapshotStateObserver as its apply observer (MultiLambda kind 6) sees it:
// ref holds the applied change sets not yet handled (one Set, or a List of them), callback is the
// executor that runs the notification it is handed, shouldNotify drains the pending sets and says
// whether there were any, and sendNotifications (DispatchLambda kind 7) hands each drained set on to
// onChanged.
package app.snapshots;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function1;

public final class StateHolder {
    public final AtomicReference<Object> ref = new AtomicReference<>();
    public final Function1 callback;
    private final Function1 onChanged;
    private final List<Set> drained = new ArrayList<>();

    public StateHolder(Function1 callback, Function1 onChanged) {
        this.callback = callback;
        this.onChanged = onChanged;
    }

    public boolean shouldNotify() {
        Object changes = ref.getAndSet(null);
        if (changes == null) {
            return false;
        }
        synchronized (drained) {
            if (changes instanceof Set) {
                drained.add((Set) changes);
            } else {
                drained.addAll((List) changes);
            }
        }
        return true;
    }

    public void sendNotifications() {
        List<Set> sets;
        synchronized (drained) {
            sets = new ArrayList<>(drained);
            drained.clear();
        }
        for (Set set : sets) {
            onChanged.invoke(set);
        }
    }
}
