/*
 * Memoizing supplier that uses its delegate field as the completion mark. The first get calls T
 * under lock i, stores the value in U and then replaces T with the shared sentinel V, so the
 * delegate is no longer referenced here.
 */
package l9;

import app.media2.q_2;

public final class j_2 implements h_2 {
    // Stored in T once the delegate has been called.
    public static final q_2 V;
    public final Object i;
    public volatile h_2 T;
    public Object U;

    static {
        V = new q_2(2);
    }

    public j_2(h_2 supplier) {
        this.i = new Object();
        this.T = supplier;
    }

    @Override
    public final Object get() {
        h_2 current = this.T;
        q_2 done = V;
        if (current != done) {
            Object lock = this.i;
            Object monitor = lock;
            synchronized (monitor) {
                if (this.T != done) {
                    Object value = this.T.get();
                    this.U = value;
                    // U is written before the volatile write of T, so a thread that reads the
                    // sentinel also sees the value, null included.
                    this.T = done;
                    return value;
                }
            }
        }
        return this.U;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Suppliers.memoize(");
        h_2 current = this.T;
        StringBuilder suffix = new StringBuilder();
        Object shown = current == V ? "<supplier that returned " + this.U + ">" : current;
        return builder.append(suffix.append(shown).append(")").toString()).toString();
    }
}
