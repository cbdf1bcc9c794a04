// Adapter: kotlin.text.StringsKt.regionMatches (offsets and length first, then the two strings).
package app.strings;

public final class Parsing {
    private Parsing() {
    }

    public static boolean regionMatches(int thisOffset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }
}
