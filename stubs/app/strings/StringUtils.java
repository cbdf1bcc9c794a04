// Adapter: kotlin.text.StringsKt (indexOfAny, regionMatches, indexOf with the default case mask).
package app.strings;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static int indexOfAny(CharSequence text, char[] characters, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, characters, startIndex, ignoreCase);
    }

    public static boolean regionMatches(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatchesImpl(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    /**
     * Here mask is ignored; Kotlin's $default form uses 0 and false for masked arguments.
     */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}
