// Stand-in: Tink's PrimitiveSet.Entry of the keyset API this tree was built with (tink-android 1.24 no
// longer has it): a key's primitive (a) and its output prefix (a()).
package s9;

import java.util.Arrays;

public final class f_2 {
    public final Object a;
    public final byte[] prefix;

    public f_2(Object primitive, byte[] prefix) {
        this.a = primitive;
        this.prefix = prefix;
    }

    public byte[] a() {
        return Arrays.copyOf(prefix, prefix.length);
    }
}
