// Adapter: R8 outlines of data-class hashCode steps: add the value's hash to the running hash, then
// multiply.
package hashing;

public final class HashAndAppendHelper {
    private HashAndAppendHelper() {
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
