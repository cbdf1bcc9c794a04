// Adapter: androidx.collection.ArrayMap (the method caches of a versioned parcel).
package app.collection;

import androidx.collection.ArrayMap;

public final class EventMutation extends ArrayMap<Object, Object> {
    public EventMutation(int capacity) {
        super(capacity);
    }
}
