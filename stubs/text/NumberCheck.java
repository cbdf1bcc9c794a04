// Adapter: kotlin.text.StringsKt.toDoubleOrNull, asked whether the text is a number.
package text;

public final class NumberCheck {
    private NumberCheck() {
    }

    public static boolean isDouble(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text) != null;
    }
}
