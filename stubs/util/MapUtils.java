// Adapter: R8 outline of kotlin's MutableMap.getOrPut(key) { ArrayList() }, used where the key is known to be absent.
package util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    @SuppressWarnings("unchecked")
    public static List<Object> putNewList(Map map, Object key) {
        List<Object> list = new ArrayList<>();
        map.put(key, list);
        return list;
    }
}
