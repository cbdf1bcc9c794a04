// Adapter: kotlin.collections.IndexingIterable (withIndex); its iterator gives ca.y_2 index/value items.
package collect;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public class IndexedIterable implements Iterable {
    private final Function0 iteratorFactory;

    /**
     * The kind argument is ignored.
     */
    public IndexedIterable(Function0 iteratorFactory, int kind) {
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    public Iterator iterator() {
        return new ca.c_2(iteratorFactory.invoke(), 1);
    }
}
