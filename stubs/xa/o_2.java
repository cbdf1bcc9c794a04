// Adapter: kotlin.text.StringsKt (StringsJVM: replace, startsWith) under its renamed members.
package xa;

import kotlin.text.StringsKt;

public final class o_2 {
    private o_2() {
    }

    /** replace */
    public static String j(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** startsWith */
    public static boolean k(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
