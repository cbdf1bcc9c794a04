package l9;

public final class b_2 extends a_2 {
    public final char i;

    public b_2(char c) {
        this.i = c;
    }

    @Override
    public final boolean a(char c) {
        return c == this.i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CharMatcher.is('");
        // Unicode escape of the matched char, filled from the lowest hex digit backwards.
        char[] escape = new char[]{'\\', 'u', '\u0000', '\u0000', '\u0000', '\u0000'};
        char remaining = this.i;
        for (int i = 0; i < 4; i++) {
            escape[5 - i] = "0123456789ABCDEF".charAt(remaining & 15);
            remaining = (char) (remaining >> 4);
        }
        return sb.append(String.copyValueOf(escape)).append("')").toString();
    }
}
