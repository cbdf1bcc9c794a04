// Adapter: kotlin.enums.EnumEntriesList, the entries of an enum in declaration order (EnumEntriesKt.enumEntries).
package ia;

import java.util.AbstractList;

import kotlin.enums.EnumEntries;

public final class b_2 extends AbstractList implements a_2 {
    private final EnumEntries entries;

    public b_2(Enum[] values) {
        this.entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
    }

    @Override
    public Object get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public boolean contains(Object element) {
        return entries.contains(element);
    }

    @Override
    public int indexOf(Object element) {
        return entries.indexOf(element);
    }
}
