// Adapter: kotlinx.coroutines.CompletableJob under a renamed name (see app.coroutines.JobElement).
package app.coroutines;

public interface MutableJobElement extends Job {
}
