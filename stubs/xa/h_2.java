// Adapter: kotlin.text.StringsKt under its renamed members.
package xa;

import java.util.List;

import kotlin.text.StringsKt;

public final class h_2 {
    private h_2() {
    }

    /** split on characters */
    public static List A(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** split on strings */
    public static List B(String text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** substringAfterLast */
    public static String D(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    /** trim */
    public static CharSequence G(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains */
    public static boolean n(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** contains a character */
    public static boolean o(CharSequence text, char character) {
        return StringsKt.contains(text, character, false);
    }

    /** isBlank */
    public static boolean v(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** lastIndexOf with the default start and case (mask 6) */
    public static int w(CharSequence text, int mask, String other) {
        return StringsKt.lastIndexOf(text, other, StringsKt.getLastIndex(text), false);
    }
}
