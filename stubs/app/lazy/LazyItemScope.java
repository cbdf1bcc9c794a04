// Adapter: LazyGridItemSpanScope under an invented name: fullSpan = maxLineSpan of the grid line being
// measured (set through n1.s_2.enter); GridSpan is GridItemSpan (n1.b_2).
package app.lazy;

public final class LazyItemScope {
    private LazyItemScope() {}

    public static int fullSpan;
}
