// Adapter: kotlin.Pair under its renamed name (first is i, second is T); kotlin.Pair is final, so this holds the two values itself.
package ba;

import java.io.Serializable;

public class g_2 implements Serializable {
    public final Object i;
    public final Object T;

    public g_2(Object first, Object second) {
        this.i = first;
        this.T = second;
    }

    /** The adapter holding a real kotlin.Pair's two values. */
    public static g_2 of(kotlin.Pair pair) {
        return new g_2(pair.getFirst(), pair.getSecond());
    }

    public final kotlin.Pair toPair() {
        return new kotlin.Pair(i, T);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && toPair().equals(((g_2) other).toPair());
    }

    @Override
    public int hashCode() {
        return toPair().hashCode();
    }

    @Override
    public String toString() {
        return toPair().toString();
    }
}
