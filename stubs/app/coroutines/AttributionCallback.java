// Adapter: kotlinx.coroutines.CancellableContinuation<Unit> (the continuation a Delay resumes) under a
// renamed name.
package app.coroutines;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public interface AttributionCallback extends CancellableContinuation<Unit> {
}
