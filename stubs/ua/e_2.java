// Adapter: kotlin.ranges.IntProgression whose iterator is the renamed ua.f_2.
package ua;

public class e_2 extends kotlin.ranges.IntProgression {
    public e_2(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public kotlin.collections.IntIterator iterator() {
        return new f_2(getFirst(), getLast(), getStep());
    }
}
