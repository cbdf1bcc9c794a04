// Adapter: a lambda of LazyGridScope.items(items: List, key, ...) (inline in foundation's LazyGridDsl) under its
// renamed name p3.r0_2; kind 11 is the key lambda: index -> key(items[index]).
package p3;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class r0_2 implements Function1 {
    public final Object first;
    public final int kind;
    public final Object second;

    public r0_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object invoke(Object index) {
        return ((Function1) first).invoke(((List) second).get(((Number) index).intValue()));
    }
}
