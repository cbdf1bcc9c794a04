// Adapter: com.google.crypto.tink.CryptoFormat (a = RAW_PREFIX, the empty prefix of raw keys).
package s9;

import com.google.crypto.tink.CryptoFormat;

public final class b_2 {
    public static final byte[] a = CryptoFormat.RAW_PREFIX;
}
