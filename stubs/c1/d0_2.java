// Adapter: the iterator of a kotlin.sequences.Sequence (Regex.findAll matches).
package c1;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class d0_2 implements Iterator {
    private final Iterator iterator;

    public d0_2(Sequence sequence) {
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
