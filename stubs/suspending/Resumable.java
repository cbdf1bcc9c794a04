// Adapter: kotlin.coroutines.Continuation under a renamed name.
package suspending;

public interface Resumable extends kotlin.coroutines.Continuation<Object> {
}
