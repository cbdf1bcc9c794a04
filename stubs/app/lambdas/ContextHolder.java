// Adapter: kotlinx.coroutines' flow SafeCollector as the flow-invariant check (MultiLambda kind 0) sees
// it: target is the collector's own context.
package app.lambdas;

import app.context.Context;

public final class ContextHolder {
    public final Context target;

    public ContextHolder(Context target) {
        this.target = target;
    }
}
