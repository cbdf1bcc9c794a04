// Adapter: androidx.collection.MutableScatterSet. Its storage (metadata as keys, elements as values) is
// mirrored in fields, because the callers walk and write the slots directly; every change refreshes them.
package app.collection;

import androidx.collection.MutableScatterSet;
import java.util.Objects;

public final class SlotList {
    public final MutableScatterSet<Object> set = new MutableScatterSet<>(SlotDefaults.defaultCapacity);
    public long[] keys;
    public Object[] values;

    public SlotList() {
        sync();
    }

    private void sync() {
        keys = set.metadata;
        values = set.elements;
    }

    public boolean add(Object element) {
        boolean added = set.add(element);
        sync();
        return added;
    }

    /** The slot holding element, taken for it first when it is new (the caller writes element there). */
    public int indexOf(Object element) {
        add(element);
        for (int index = 0; index < values.length; index++) {
            // A metadata byte below 0x80 marks a full slot.
            if ((keys[index >> 3] >> ((index & 7) << 3) & 0xFFL) < 0x80L && Objects.equals(values[index], element)) {
                return index;
            }
        }
        return -1;
    }
}
