// Adapter: kotlin.text.StringsKt.toIntOrNull.
package text;

public final class Parsing {
    private Parsing() {
    }

    public static Integer toIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
