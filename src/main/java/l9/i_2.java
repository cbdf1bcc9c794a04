/*
 * Memoizing supplier: the first get calls T under lock i, stores the result in V and then sets the
 * volatile flag U. Later calls that see U true read V without locking.
 */
package l9;

import java.io.Serializable;

public final class i_2
implements h_2,
Serializable {
    public final transient Object i = new Object();
    public final h_2 T;
    public transient volatile boolean U;
    public transient Object V;

    public i_2(h_2 supplier) {
        this.T = supplier;
    }

    @Override
    public final Object get() {
        if (!this.U) {
            Object lock = this.i;
            Object monitor = lock;
            synchronized (monitor) {
                // The second check under the lock lets only one thread call T. A null result is
                // cached too, since U, not V, marks completion.
                if (!this.U) {
                    Object value = this.T.get();
                    this.V = value;
                    this.U = true;
                    return value;
                }
            }
        }
        return this.V;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Suppliers.memoize(");
        StringBuilder suffix = new StringBuilder();
        Object shown = this.U ? "<supplier that returned " + this.V + ">" : this.T;
        return builder.append(suffix.append(shown).append(")").toString()).toString();
    }
}
