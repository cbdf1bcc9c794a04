// Adapter: the androidx.collection.MutableObjectList in which compose-runtime's RememberEventDispatcher
// records the objects leaving the composition, in order.
package app.observation;

import androidx.collection.MutableObjectList;

public final class Dispatcher {
    public final MutableObjectList<Object> leaving = new MutableObjectList<>();

    public void add(Object instance) {
        leaving.add(instance);
    }
}
