// Adapter: an R8 group of kotlin Function0 lambdas under a renamed name; the tree makes only kind 7,
// SnapshotStateObserver's sendNotifications.
package app.collections;

import app.snapshots.StateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchLambda implements Function0 {
    private final Object target;

    public DispatchLambda(Object target, int kind) {
        if (kind != 7) throw new IllegalArgumentException("DispatchLambda kind " + kind);
        this.target = target;
    }

    @Override
    public Object invoke() {
        ((StateHolder) target).sendNotifications();
        return Unit.INSTANCE;
    }
}
