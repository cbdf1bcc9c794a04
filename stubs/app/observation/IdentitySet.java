// Adapter: compose-runtime's ScatterSetWrapper (the Set an apply observer is handed over a scatter set);
// elements is the set it wraps.
package app.observation;

import app.collection.SlotList;
import java.util.AbstractSet;
import java.util.Iterator;

public final class IdentitySet extends AbstractSet<Object> {
    public final SlotList elements;

    public IdentitySet(SlotList elements) {
        this.elements = elements;
    }

    @Override
    public Iterator<Object> iterator() {
        return elements.set.asSet().iterator();
    }

    @Override
    public int size() {
        return elements.set.getSize();
    }
}
