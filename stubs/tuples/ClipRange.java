// Adapter: kotlin.Pair (time is first, point is second); the pair itself is ba.g_2.
package tuples;

public final class ClipRange extends ba.g_2 {
    public final Object time;
    public final Object point;

    public ClipRange(Object time, Object point) {
        super(time, point);
        this.time = time;
        this.point = point;
    }
}
