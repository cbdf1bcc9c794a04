// Library piece (Guava Suppliers.memoize): the marker supplier l9.j_2 stores once its value is computed.
// Nothing reads it; asking it for a value is a bug of the caller.
package app.media2;

import l9.h_2;

public final class q_2 implements h_2 {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
