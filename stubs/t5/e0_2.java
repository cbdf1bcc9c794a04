// Adapter: androidx.media3.common.MediaLibraryInfo (a = registerModule).
package t5;

import androidx.media3.common.MediaLibraryInfo;

public final class e0_2 {
    private e0_2() {
    }

    public static void a(String name) {
        MediaLibraryInfo.registerModule(name);
    }
}
