// Adapter: the iterator factory that CollectionsKt.withIndex hands to kotlin.collections.IndexingIterable ({ iterator() }).
package collect;

import kotlin.jvm.functions.Function0;

public class IterableWrapper implements Function0 {
    private final Iterable iterable;

    public IterableWrapper(Iterable iterable, int kind) {
        this.iterable = iterable;
    }

    @Override
    public Object invoke() {
        return iterable.iterator();
    }
}
