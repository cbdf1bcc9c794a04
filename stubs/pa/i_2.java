// Adapter: the owner class that a renamed function reference (pa.h_2) names for reflection; it holds nothing.
package pa;

public final class i_2 {
    private i_2() {
    }
}
