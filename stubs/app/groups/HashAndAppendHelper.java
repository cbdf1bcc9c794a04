// Adapter: R8 outline: set a composite key hash on a new node (see a8.d_2.r).
package app.groups;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class HashAndAppendHelper {
    private HashAndAppendHelper() {
    }

    public static void update(int hash, Composer composer, int nodeHash, Function2 setter) {
        a8.d_2.r(hash, composer, nodeHash, setter);
    }
}
