// Adapter: R8 outlines (string concatenation, and the ordinal of an enum R8 stored as ordinal + 1 with
// 0 for null).
package q;

public final class u_2 {
    private u_2() {
    }

    /** prefix + number */
    public static String b(int number, String prefix) {
        return prefix + number;
    }

    /** first + number + last */
    public static String c(String first, int number, String last) {
        return first + number + last;
    }

    /** a StringBuilder holding first, a, middle, b and last */
    public static StringBuilder e(String first, int a, String middle, int b, String last) {
        return new StringBuilder().append(first).append(a).append(middle).append(b).append(last);
    }

    /** ordinal of an unboxed enum value */
    public static int j(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
