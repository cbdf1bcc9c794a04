// Adapter: a two-argument suspend function (Function3 of both arguments and the continuation) under a
// renamed name (a = invoke).
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public interface p_2 extends Function3<Object, Object, Continuation, Object> {
    default Object a(Object first, Object second, Continuation continuation) {
        return invoke(first, second, continuation);
    }
}
