/*
 * Mutable box holding one int in public field i, printed by toString.
 */
package pa;

import java.io.Serializable;

public final class t_2 implements Serializable {
    public int i;

    @Override
    public final String toString() {
        return String.valueOf(this.i);
    }
}
