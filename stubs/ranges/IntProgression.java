// Adapter: kotlin.ranges.IntProgression whose iterator is a ranges.IntProgressionIterator (made as ua.f_2).
package ranges;

public class IntProgression extends kotlin.ranges.IntProgression {
    public IntProgression(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public kotlin.collections.IntIterator iterator() {
        return new ua.f_2(getFirst(), getLast(), getStep());
    }
}
