// Adapter: kotlin.collections.IndexingIterable (the class is collect.IndexedIterable).
package ca;

public final class z_2 extends collect.IndexedIterable {
    public z_2(t_2 iteratorFactory, int kind) {
        super(iteratorFactory, kind);
    }
}
