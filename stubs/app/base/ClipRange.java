// Adapter: kotlin.Pair (first is first, second is second); the pair itself is ba.g_2.
package app.base;

public final class ClipRange extends ba.g_2 {
    public final Object first;
    public final Object second;

    public ClipRange(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
