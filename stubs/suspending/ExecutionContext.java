// Adapter: kotlin.coroutines.CoroutineContext under a renamed name (the type is app.context.Context).
package suspending;

public interface ExecutionContext extends app.context.Context {
}
