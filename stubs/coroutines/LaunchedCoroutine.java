// Adapter: the Job that launch returns (StandaloneCoroutine), under a renamed name (see
// app.coroutines.JobElement for the class).
package coroutines;

public interface LaunchedCoroutine extends app.coroutines.Job {
}
