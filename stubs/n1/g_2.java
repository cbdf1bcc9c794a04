// Adapter: LazyGridInterval(key, span, type, item) under its renamed name n1.g_2: the lambdas of one run of grid items
// (see n1.i_2.Intervals.b).
package n1;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class g_2 {
    public final Function1 a;
    public final Function2 b;
    public final Function1 c;
    public final Object d;

    public g_2(Function1 key, Function2 span, Function1 type, Object item) {
        this.a = key;
        this.b = span;
        this.c = type;
        this.d = item;
    }
}
