/*
 * Shared singleton matcher i, whose a() returns false for every character.
 */
package l9;

public final class c_2 extends a_2 {
    public static final c_2 i = new c_2();

    @Override
    public final boolean a(char c) {
        return false;
    }

    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
