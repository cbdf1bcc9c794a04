// Adapter: a kotlinx job-state node that is not complete yet, with the members its one implementation
// (ImmediateTask) answers.
package app.coroutines;

public interface IncompleteNode {
    boolean isDispatchNeeded();

    Object getSelf();

    boolean isCancellable();
}
