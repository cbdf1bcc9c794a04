// Adapter: a lambda of LazyGridScope.items(items: List, ...) (inline in foundation's LazyGridDsl) under its renamed
// name p3.p1_2; kind 12 is the content-type lambda with the default contentType: index -> contentType(items[index]),
// which is null.
package p3;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class p1_2 implements Function1 {
    public final Object items;
    public final int kind;

    public p1_2(Object items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        ((List) items).get(((Number) index).intValue());
        return null;
    }
}
