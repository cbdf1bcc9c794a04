// Adapter: kotlin.ranges.ClosedFloatingPointRange<Double> (g is contains).
package ua;

public interface d_2 extends kotlin.ranges.ClosedFloatingPointRange<Double> {
    default boolean g(double value) {
        return contains(value);
    }
}
