// Adapter: kotlin.ranges.IntRange (first..last by step), an ua.e_2 progression.
package ua;

public class g_2 extends e_2 {
    public g_2(int first, int last, int step) {
        super(first, last, step);
    }
}
