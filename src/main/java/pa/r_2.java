/*
 * Mutable box holding one double in public field i, printed by toString.
 */
package pa;

import java.io.Serializable;

public final class r_2 implements Serializable {
    public double i;

    @Override
    public final String toString() {
        return String.valueOf(this.i);
    }
}
