// Adapter: kotlin.text.CharsKt.isWhitespace.
package app.text;

public final class Chars {
    private Chars() {
    }

    public static boolean isWhitespace(char character) {
        return kotlin.text.CharsKt.isWhitespace(character);
    }
}
