// Adapter: kotlin.Pair (first is first, second is second); the pair itself is ba.g_2.
package basics;

public final class ValuePair extends ba.g_2 {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
