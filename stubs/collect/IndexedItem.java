// Adapter: kotlin.collections.IndexedValue (index, value); the items are made as ca.y_2.
package collect;

public class IndexedItem {
    public final int index;
    public final Object value;

    public IndexedItem(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IndexedItem && ((IndexedItem) other).index == index
                && kotlin.jvm.internal.Intrinsics.areEqual(((IndexedItem) other).value, value);
    }

    @Override
    public int hashCode() {
        return new kotlin.collections.IndexedValue(index, value).hashCode();
    }

    @Override
    public String toString() {
        return new kotlin.collections.IndexedValue(index, value).toString();
    }
}
