// Adapter: kotlinx internal.ScopeCoroutine as the flow-invariant check sees it: a job whose parent
// handle (JobMap.target) leads on to the job it runs in.
package app.flow;

public class SafeFlow {
    public volatile Object parentHandle;
}
