// Adapter: the merged Compose runtime statics under invented names (see e2.b_2).
package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public class Effects extends Updater {
    public static void applyUpdate(Composer composer, Object value, Function2 block) { A(composer, value, block); }
    public static int keyHash(Composer composer) { return r(composer); }
    public static void effectWithKey(Composer composer, Object key, Function2 block) { f(composer, key, block); }
    public static void effectWithTwoKeys(Object key1, Object key2, Function2 block, Composer composer) { h(key1, key2, block, composer); }
    public static void effectWithThreeKeys(Object key1, Object key2, Object key3, Function2 block, Composer composer) { g(key1, key2, key3, block, composer); }
}
