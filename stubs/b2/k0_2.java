// Adapter: a lambda of LazyGridScope.items(items: List, key, span, ...) (inline in foundation's LazyGridDsl) under its
// renamed name b2.k0_2; kind 17 is the span lambda: (scope, index) -> span(scope, items[index]).
package b2;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class k0_2 implements Function2 {
    public final Object first;
    public final int kind;
    public final Object second;

    public k0_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object invoke(Object scope, Object index) {
        return ((Function2) first).invoke(scope, ((List) second).get(((Number) index).intValue()));
    }
}
