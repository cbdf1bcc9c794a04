// Adapter: kotlinx.coroutines.Job under a renamed name (see app.coroutines.JobElement for the class).
package app.coroutines;

public interface Job extends kotlinx.coroutines.Job {
}
