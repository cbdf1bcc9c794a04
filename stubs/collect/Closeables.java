// Adapter: kotlin.comparisons.ComparisonsKt.compareValues.
package collect;

public final class Closeables {
    private Closeables() {
    }

    public static int compareValues(Comparable first, Comparable second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
