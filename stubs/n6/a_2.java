// Stand-in: Tink's PrimitiveSet of the keyset API this tree was built with (tink-android 1.24 no longer has
// it): the keys of a keyset, the primary one (U) and the keys of each output prefix (L).
package n6;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import s9.f_2;

public final class a_2 {
    public final Object U;
    public final Map<ByteBuffer, List<f_2>> byPrefix = new HashMap<>();

    public a_2(f_2 primary, List<f_2> entries) {
        this.U = primary;
        for (f_2 entry : entries) {
            byPrefix.computeIfAbsent(ByteBuffer.wrap(entry.a()), k -> new ArrayList<>()).add(entry);
        }
    }

    /** The keys whose output prefix is this one, in keyset order; empty when none. */
    public List L(byte[] prefix) {
        List<f_2> entries = byPrefix.get(ByteBuffer.wrap(prefix));
        return entries != null ? entries : new ArrayList<f_2>();
    }
}
