// Adapter: kotlin.ranges.IntProgression under its renamed name (the class is ranges.IntProgression).
package ua;

public class e_2 extends ranges.IntProgression {
    public e_2(int first, int last, int step) {
        super(first, last, step);
    }
}
