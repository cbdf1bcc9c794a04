// Adapter: kotlin.collections.CollectionsKt.listOf (toList) and CameraX Threads.checkMainThread (refresh).
package app.common;

import java.util.List;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static List toList(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static void refresh() {
        androidx.camera.core.impl.utils.Threads.checkMainThread();
    }
}
