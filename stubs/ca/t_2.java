// Adapter: the iterator factory of kotlin.collections.IndexingIterable (the class is collect.IterableWrapper).
package ca;

public final class t_2 extends collect.IterableWrapper {
    public t_2(Iterable iterable, int kind) {
        super(iterable, kind);
    }
}
