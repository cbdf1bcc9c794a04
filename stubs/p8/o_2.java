// Adapter: androidx.work.Logger (f = tagWithPrefix).
package p8;

import androidx.work.Logger;

public final class o_2 {
    private o_2() {
    }

    public static String f(String tag) {
        return Logger.tagWithPrefix(tag);
    }
}
