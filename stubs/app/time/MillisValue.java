// Adapter: the boxed IntSize (a packed long: width high, height low) as the session card reads it
// (packedValue); app.units.MillisValue and j4.j_2 extend it.
package app.time;

public class MillisValue {
    public final long packedValue;

    public MillisValue(long packedValue) {
        this.packedValue = packedValue;
    }
}
