// Adapter: kotlinx.coroutines.Job under a renamed name, also a context element under the renamed
// context names (see app.coroutines.JobElement for the class).
package app.coroutines;

public interface Job extends kotlinx.coroutines.Job, app.context.ContextElement {
}
