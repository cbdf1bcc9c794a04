// Adapter: R8 outlines: set a composite key hash on a new node (see a8.d_2.r), and getOrPut of a new
// list into a map.
package helpers;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static void updateKeyHash(int hash, Composer composer, int nodeHash, Function2 setter) {
        a8.d_2.r(hash, composer, nodeHash, setter);
    }

    public static List newListFor(Map map, Object key) {
        List list = new ArrayList();
        map.put(key, list);
        return list;
    }
}
