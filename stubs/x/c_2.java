// Adapter: R8-merged statics of package x. Here: D = Guava Preconditions.checkPositionIndex, G = Tink
// Bytes.concat. Its Compose foundation statics (rememberScrollState, verticalScroll, ...) belong to the
// Compose adapters.
package x;

import com.google.common.base.Preconditions;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;

public final class c_2 {
    private c_2() {
    }

    public static int D(int index, int size) {
        return Preconditions.checkPositionIndex(index, size);
    }

    public static byte[] G(byte[]... chunks) throws GeneralSecurityException {
        return Bytes.concat(chunks);
    }
}
