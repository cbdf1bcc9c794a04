// Adapter: R8 outlines of Compose under this package's name: set a composite key hash on a new node
// (see a8.d_2.r) and remember a MutableInteractionSource (a8.d_2.p).
package compat;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class HashAndAppendHelper {
    private HashAndAppendHelper() {
    }

    public static void applyKeyHash(int hash, Composer composer, int nodeHash, Function2 setter) {
        a8.d_2.r(hash, composer, nodeHash, setter);
    }

    public static interaction.MutableInteractions newInteractionSource(Composer composer) {
        return (interaction.MutableInteractions) a8.d_2.p(composer);
    }
}
