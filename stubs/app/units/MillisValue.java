// Adapter: the boxed IntSize (see app.time.MillisValue) as the size setter reads and makes it (millis).
package app.units;

public class MillisValue extends app.time.MillisValue {
    public final long millis;

    public MillisValue(long millis) {
        super(millis);
        this.millis = millis;
    }
}
