// Adapter: kotlin.coroutines.CoroutineContext under a renamed name.
package suspending;

public interface ExecutionContext extends kotlin.coroutines.CoroutineContext {
}
