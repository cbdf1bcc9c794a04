// Adapter: com.google.common.collect.UnmodifiableListIterator.
package m9;

import java.util.ListIterator;

/**
 * Hands every call to the wrapped iterator, even remove, set and add, which Guava's
 * UnmodifiableListIterator rejects with UnsupportedOperationException.
 */
public final class c0_2 implements ListIterator<Object> {
    public final ListIterator<Object> iterator;

    public c0_2(ListIterator<Object> iterator) {
        this.iterator = iterator;
    }

    @Override public boolean hasNext() { return iterator.hasNext(); }
    @Override public Object next() { return iterator.next(); }
    @Override public boolean hasPrevious() { return iterator.hasPrevious(); }
    @Override public Object previous() { return iterator.previous(); }
    @Override public int nextIndex() { return iterator.nextIndex(); }
    @Override public int previousIndex() { return iterator.previousIndex(); }
    @Override public void remove() { iterator.remove(); }
    @Override public void set(Object o) { iterator.set(o); }
    @Override public void add(Object o) { iterator.add(o); }
}
