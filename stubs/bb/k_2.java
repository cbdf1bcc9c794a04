// Adapter: kotlinx.coroutines.flow.Flow under its R8 name (a = collect).
package bb;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface k_2 extends Flow<Object> {
    default Object a(FlowCollector<Object> collector, Continuation continuation) {
        return collect(collector, continuation);
    }
}
