// Adapter: kotlinx.coroutines.CancellableContinuation under a renamed name.
package app.coroutines;

public interface ResumableContinuation extends kotlinx.coroutines.CancellableContinuation<Object> {
}
