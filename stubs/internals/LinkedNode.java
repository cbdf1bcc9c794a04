// Adapter: kotlinx internal.LockFreeLinkedListNode under a renamed name.
package internals;

public class LinkedNode extends kotlinx.coroutines.internal.LockFreeLinkedListNode {
}
