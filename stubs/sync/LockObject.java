// Adapter: the lock object a saved-state registry synchronizes on (savedstate SynchronizedObject).
package sync;

public class LockObject {
}
