/*
 * Mutable box holding any object in field i; toString prints it, including null.
 */
package pa;

import java.io.Serializable;

public final class v implements Serializable {
    public Object i;

    @Override
    public final String toString() {
        return String.valueOf(this.i);
    }
}
