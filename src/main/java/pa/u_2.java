/*
 * Mutable box holding one long in public field i, printed by toString.
 */
package pa;

import java.io.Serializable;

public final class u_2 implements Serializable {
    public long i;

    @Override
    public final String toString() {
        return String.valueOf(this.i);
    }
}
