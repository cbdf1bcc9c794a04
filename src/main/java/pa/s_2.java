/*
 * Mutable box holding one float in public field i, printed by toString.
 */
package pa;

import java.io.Serializable;

public final class s_2 implements Serializable {
    public float i;

    @Override
    public final String toString() {
        return String.valueOf(this.i);
    }
}
