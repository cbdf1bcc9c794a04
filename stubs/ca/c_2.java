// Adapter: the list iterator of kotlin.collections.AbstractList (kind 0, U is the list) and
// kotlin.collections.IndexingIterator (kind 1, U is the wrapped iterator, items are ca.y_2).
package ca;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class c_2 implements Iterator {
    public final Object U;
    private final int kind;
    private int index;

    public c_2(Object source, int kind) {
        this.U = source;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        if (kind == 0) {
            return index < ((List) U).size();
        }
        return ((Iterator) U).hasNext();
    }

    @Override
    public Object next() {
        if (kind == 0) {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return ((List) U).get(index++);
        }
        int current = index++;
        if (current < 0) {
            kotlin.collections.CollectionsKt.throwIndexOverflow();
        }
        return new y_2(current, ((Iterator) U).next());
    }
}
