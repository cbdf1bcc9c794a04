// Adapter: androidx.media3.common.util.Util (sdk = SDK_INT, msToUs).
package app.util;

import androidx.media3.common.util.Util;

public final class Platform {
    public static final int sdk = Util.SDK_INT;

    private Platform() {
    }

    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }
}
