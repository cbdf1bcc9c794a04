// Adapter: androidx.collection.MutableScatterMap. Its storage (metadata, keys, values) and size are mirrored
// in fields of the same names, because the callers walk and write the slots directly; every call refreshes them.
package app.collection;

import androidx.collection.MutableScatterMap;

public final class ArrayMap {
    public final MutableScatterMap<Object, Object> map;
    public long[] metadata;
    public Object[] keys;
    public Object[] values;
    public int size;

    public ArrayMap() {
        this(new MutableScatterMap<>());
    }

    public ArrayMap(int initialCapacity) {
        this(new MutableScatterMap<>(initialCapacity));
    }

    private ArrayMap(MutableScatterMap<Object, Object> map) {
        this.map = map;
        sync();
    }

    private void sync() {
        metadata = map.metadata;
        keys = map.keys;
        values = map.values;
        size = map.getSize();
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public Object put(Object key, Object value) {
        Object previous = map.put(key, value);
        sync();
        return previous;
    }

    public Object remove(Object key) {
        Object previous = map.remove(key);
        sync();
        return previous;
    }

    public int findInsertIndex(Object key) {
        int index = map.findInsertIndex(key);
        sync();
        return index;
    }
}
