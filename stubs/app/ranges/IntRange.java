// Adapter: kotlin.ranges.IntRange (last is the progression's last element); the class is ua.g_2.
package app.ranges;

public final class IntRange extends ua.g_2 {
    public final int last;

    public IntRange(int first, int last, int step) {
        super(first, last, step);
        this.last = getLast();
    }
}
