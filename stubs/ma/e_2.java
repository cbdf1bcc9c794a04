// Adapter: the iterator of kotlin.sequences.FilteringSequence.
package ma;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Applies no predicate; it yields the given sequence's items as they come.
 */
public final class e_2 implements Iterator {
    private final Iterator iterator;

    public e_2(Sequence sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
