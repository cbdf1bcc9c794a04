// Adapter: R8 outline: ordinal of an enum R8 stored as ordinal + 1 with 0 for null.
package app.core;

public final class StringConcat {
    private StringConcat() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
