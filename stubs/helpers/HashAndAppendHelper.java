// Adapter: R8 outlines: set a composite key hash on a new node (see a8.d_2.r) and string building.
package helpers;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class HashAndAppendHelper {
    private HashAndAppendHelper() {
    }

    public static void applyKeyHash(int hash, Composer composer, int nodeHash, Function2 setter) {
        a8.d_2.r(hash, composer, nodeHash, setter);
    }

    public static void applyCompositeKey(int hash, Composer composer, int nodeHash, Function2 setter) {
        a8.d_2.r(hash, composer, nodeHash, setter);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
