// Adapter: R8 outline of a two-part string concatenation.
package app.common;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
