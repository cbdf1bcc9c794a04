// Adapter: kotlin.collections.IndexedValue (a is the index, b the value).
package ca;

public final class y_2 extends collect.IndexedItem {
    public final int a;
    public final Object b;

    public y_2(int index, Object value) {
        super(index, value);
        this.a = index;
        this.b = value;
    }
}
