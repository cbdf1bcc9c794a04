// Adapter: kotlin.ResultKt.throwOnFailure and kotlin.collections.ArraysKt.asList.
package support;

import java.util.List;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static List asList(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
