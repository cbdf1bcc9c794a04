// Adapter: R8-merged statics (kotlin stdlib Result/collections, savedstate ViewTree owner), handed on
// to the served classes.
package common;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** ResultKt.createFailure */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** EnumEntriesKt.enumEntries */
    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    /** ViewTreeSavedStateRegistryOwner.get */
    public static SavedStateRegistryOwner getSavedStateRegistryOwner(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }

    /** listOf(element): the one presentation time a decoded frame stands for */
    public static List<Long> sampleTimesUs(long presentationTimeUs) {
        return CollectionsKt.listOf(presentationTimeUs);
    }

    /** Array.toList */
    public static <T> List<T> toList(T[] elements) {
        return ArraysKt.toList(elements);
    }
}
