// Adapter: kotlin.collections.MapsKt (mapCapacity, putAll of pairs; the pairs are ba.g_2).
package collect;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static void putPairs(Map map, ba.g_2[] pairs) {
        for (ba.g_2 pair : pairs) {
            map.put(pair.i, pair.T);
        }
    }
}
