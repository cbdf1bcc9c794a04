// Adapter: kotlin.ranges.IntProgressionIterator under its renamed name (U is hasNext); the iterator is ranges.IntProgressionIterator.
package ua;

public final class f_2 extends ranges.IntProgressionIterator {
    public boolean U;

    public f_2(int first, int last, int step) {
        super(first, last, step);
        this.U = hasNext;
    }

    @Override
    public int nextInt() {
        int value = super.nextInt();
        U = hasNext;
        return value;
    }
}
