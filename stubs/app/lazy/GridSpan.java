// Adapter: GridItemSpan under an invented name (see n1.b_2).
package app.lazy;

public class GridSpan extends n1.b_2 {
    public GridSpan(long packed) {
        super(packed);
    }
}
